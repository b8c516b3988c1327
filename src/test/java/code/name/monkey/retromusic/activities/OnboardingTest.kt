/*
 * Follows the first-run path across activities. MainActivity without the media permission hands
 * off to PermissionVer50Activity. Granting the permission leads back to main, which sends to
 * GuideActivity once and then stays put. A second test skips both screens by preference and checks
 * the permission dialog shown over the main screen. Every activity is started through start, which
 * records its controller so tearDown can destroy them all, reset AdState.isAdsEnabled to true and
 * stop Koin. next pops the next started intent of one activity, and grantMedia grants
 * PermissionHelper's storage permissions to the application.
 */
package code.name.monkey.retromusic.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.preference.PreferenceManager
import com.lutech.musicplayer.R
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.guide.GuideActivity
import code.name.monkey.retromusic.ads.AdState
import code.name.monkey.retromusic.dialogs.DialogPermission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import permission.PermissionHelper

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    private val started = ArrayList<ActivityController<*>>()

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        AdState.isAdsEnabled = true
        stopKoin()
    }

    private fun <T : Activity> start(cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls).setup().also { started.add(it); settle() }

    private fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    private fun grantMedia() = shadowOf(app).grantPermissions(*PermissionHelper.storagePermissions())

    @Test
    fun withoutTheMediaPermissionThePermissionScreenAsksThenTheGuideLeadsToTheMainScreen() {
        // Ads are off for this test; tearDown restores true so later tests start with ads on.
        AdState.isAdsEnabled = false
        val main = start(MainActivity::class.java).get()
        // Without the permission, main starts the permission screen and finishes itself.
        assertEquals(PermissionVer50Activity::class.java.name, next(main)!!.component!!.className)
        assertTrue(main.isFinishing)

        val screen = start(PermissionVer50Activity::class.java).get()
        screen.binding.actionButton.performClick()
        // Before the grant, the action button starts nothing.
        assertNull(next(screen))
        grantMedia()
        screen.binding.actionButton.performClick()
        // After grantMedia, the same button leads back to main.
        assertEquals(MainActivity::class.java.name, next(screen)!!.component!!.className)

        // The guide once, then the main screen stays.
        assertEquals(GuideActivity::class.java.name, next(start(MainActivity::class.java).get())!!.component!!.className)
        // The guide's next button must go to main with CLEAR_TASK set; masking the flags with
        // CLEAR_TASK isolates that one bit.
        val guide = start(GuideActivity::class.java).get()
        guide.findViewById<View>(R.id.btnNext).performClick()
        val toMain = next(guide)!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, toMain.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // A later main launch must start nothing and stay open, so the guide is shown only once.
        val last = start(MainActivity::class.java).get()
        assertNull(next(last))
        assertFalse(last.isFinishing)
    }

    @Test
    fun afterThePermissionScreenTheDialogAsksOverTheMainScreenUntilGranted() {
        // Both screens are marked as already seen, so main shows the permission dialog instead of
        // routing away.
        prefs.edit().putBoolean("SHOW_PERMISSION_SCREEN", false).putBoolean("SHOW_GUIDE_SCREEN", false).commit()
        val controller = start(MainActivity::class.java)
        val main = controller.get()
        val dialog = main.supportFragmentManager.findFragmentByTag("DialogPermission") as DialogPermission
        assertTrue(dialog.dialog!!.isShowing)

        dialog.binding.layoutSecond.performClick()
        val request = shadowOf(main).lastRequestedPermission
        // The dialog's second row must request exactly the storage permissions, in the same order.
        assertEquals(PermissionHelper.storagePermissions().toList(), request.requestedPermissions.toList())
        grantMedia()
        // The result is delivered by hand. A zero-filled IntArray means PERMISSION_GRANTED for
        // every entry, which matches the shadow grant just made.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        // Once granted, the row's icon must be created from the switch-on drawable.
        assertEquals(R.drawable.ic_switch_on, shadowOf(dialog.binding.imageSecond.drawable).createdFromResId)

        // A pause and resume with the permission now held must remove the dialog.
        controller.pause().resume()
        settle()
        assertFalse(dialog.isAdded)
    }
}
