/*
 * Covers ThemeActivity's picture theme from the pick to its removal. Without a purchase, tapping
 * the picture tile opens DialogUnlockTheme before any picker, and the dialog's watch-ads button
 * leads on to the image picker. The picked URI goes to CropImageActivity, and PreviewImageActivity
 * applies a picture path, which the theme screen then shows as bitmap backgrounds on its
 * container, its list and its window. With a purchase set up through BillingHelper.queryProducts,
 * the picker opens at once. Removing the theme deletes the cropped file and stores the main
 * background resource as the theme again.
 */
package code.name.monkey.retromusic.activities.theme

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import ads2.AdsUtils
import app.dialog.MediaHelper.getResourceUri
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.billing.BillingHelper
import code.name.monkey.retromusic.dialogs.DialogUnlockTheme
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ThemeActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Measures with unspecified specs and lays the list out at 1000 by 1000 so the first tile's
     * view holder exists, then clicks that tile and settles.
     */
    private fun tapPictureTile(activity: ThemeActivity) {
        val list = activity.binding.recyclerView
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
    }

    @Test
    fun unpaidThePictureWaitsForTheUnlockThenIsPickedAppliedShownAndBackOffersTheRatingOnce() {
        val context = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(ThemeActivity::class.java).setup()
        val activity = controller.get()
        tapPictureTile(activity)
        // the unlock dialog, with the themes text, stands before the picker
        assertNull(shadowOf(activity).nextStartedActivity)
        // The dialog is found by its fragment tag.
        val unlock = activity.supportFragmentManager.findFragmentByTag("DialogUnlockTheme") as DialogUnlockTheme
        assertEquals(activity.getString(R.string.unlimited_themes), unlock.requireView().findViewById<TextView>(R.id.textView5).text)
        unlock.requireView().findViewById<View>(R.id.btn_watch_ads).performClick()
        settle()
        // Only after the unlock is the picker started.
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)

        val picture = File(context.cacheDir, "picked.png")
        picture.outputStream().use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The 60 by 40 PNG written above comes back as the pick's result.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = shadowOf(activity).nextStartedActivity
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        // The crop receives the picked file's URI as its data.
        assertEquals(Uri.fromFile(picture), crop.data)

        // the crop's preview applies it, and the theme screen shows it with its blur behind
        val preview = Robolectric.buildActivity(
            PreviewImageActivity::class.java,
            Intent(context, PreviewImageActivity::class.java).putExtra("PATH", picture.path)
        ).setup().get()
        // Tapping the preview's title text applies the picture and finishes the preview; here the
        // picture path is given directly, without a crop.
        preview.binding.titleText.performClick()
        assertTrue(preview.isFinishing)
        // Pausing and resuming makes the theme screen load the background that was just applied.
        controller.pause().resume()
        settle()
        assertTrue(activity.binding.container.background is BitmapDrawable)
        assertTrue(activity.binding.recyclerView.background is BitmapDrawable)
        // The window's background is polled with assertSoon, unlike the container and the list.
        assertSoon(true) { activity.window.decorView.background is BitmapDrawable }

        // back: the rating once, then out
        activity.onBackPressedDispatcher.onBackPressed()
        val rating = ShadowDialog.getLatestDialog()
        // The first back shows the rating dialog instead of leaving; after it is dismissed, the
        // second back finishes.
        assertTrue(rating.isShowing)
        assertNotNull(rating.findViewById<View>(R.id.btnGood))
        assertFalse(activity.isFinishing)
        rating.dismiss()
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun paidThePickerOpensAtOnceACancelledPickCropsNothingAndBackWithNoThemeChangeLeaves() {
        // Sets a weekly subscription purchase; the finally block clears it and queries again so
        // BillingHelper's state no longer holds it for later tests.
        a_2.setTestPurchases(listOf(Purchase("item_sub_week", "token")))
        try {
            BillingHelper.queryProducts()
            val activity = Robolectric.buildActivity(ThemeActivity::class.java).setup().get()
            tapPictureTile(activity)
            // A paid user gets no unlock dialog.
            assertNull(activity.supportFragmentManager.findFragmentByTag("DialogUnlockTheme"))
            val pick = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            // A cancelled pick with no data starts no crop.
            shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null)
            assertNull(shadowOf(activity).nextStartedActivity)

            activity.onBackPressedDispatcher.onBackPressed()
            // With no theme change, a single back finishes the screen without the rating dialog.
            assertTrue(activity.isFinishing)
        } finally {
            a_2.setTestPurchases(emptyList())
            BillingHelper.queryProducts()
        }
    }

    @Test
    fun removingTheThemeForgetsItSoThePlayersDefaultBackgroundComesBackAndTheScreenDropsIt() {
        val context = RuntimeEnvironment.getApplication()
        val picture = File(context.cacheDir, "picked.png")
        picture.outputStream().use {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Applying a picture through the preview first gives the theme screen a theme to remove.
        Robolectric.buildActivity(
            PreviewImageActivity::class.java,
            Intent(context, PreviewImageActivity::class.java).putExtra("PATH", picture.path)
        ).setup().get().binding.titleText.performClick()
        val controller = Robolectric.buildActivity(ThemeActivity::class.java).setup()
        assertTrue(controller.get().binding.container.background is BitmapDrawable)

        controller.get().findViewById<View>(R.id.btnDeleteTheme).performClick()
        // Confirms the removal in the dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnRemove).performClick()
        settle()
        // The removal deletes theme_crop.jpg from the cache, stores the resource URI of
        // bg_main_new as the theme name, and clears the container's background.
        assertFalse(File(context.cacheDir, "theme_crop.jpg").exists())
        assertEquals(context.getResourceUri(R.drawable.bg_main_new), AdsUtils.getThemeName(context))
        assertNull(controller.get().binding.container.background)
    }
}
