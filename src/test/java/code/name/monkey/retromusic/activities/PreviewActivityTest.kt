/*
 * Exercises PreviewActivity, which receives a video path in the PATH extra. It covers playback of
 * that path, the info dialog, deletion through the system's delete request, and the remove-ads
 * prompt driven by remove_ads_option, the remote config value that SplashActivity stores. preview
 * builds the activity with that extra and records its controller in started, so tearDown can
 * destroy it. tearDown also stops Koin and publishes null for remove_ads_option, so no test
 * inherits the value set by another. The first two tests write a 2048-byte file at
 * Movies/Holiday.mp4 in external storage so the path exists.
 */
package code.name.monkey.retromusic.activities

import android.content.Intent
import android.os.Environment
import android.widget.ImageView
import android.widget.TextView
import androidx.media3.ui.PlayerView
import org.robolectric.RuntimeEnvironment
import code.name.monkey.retromusic.TestDevice.settle
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import android.widget.RelativeLayout
import org.junit.Assert.assertFalse
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.dialogs.DialogRemoveAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    private val started = ArrayList<ActivityController<*>>()

    @After
    fun tearDown() {
        // Destroyed screens let go of the music service, which the next test binds again.
        started.forEach { it.pause().stop().destroy() }
        stopKoin()
        FirebaseRemoteConfig.publish("remove_ads_option", null)
    }

    private fun preview(video: File) = Robolectric.buildActivity(PreviewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PreviewActivity::class.java).putExtra("PATH", video.path)).setup().also { started.add(it) }

    /** J33: the preview plays the PATH it is given, its info sheet names the file, back closes it. */
    @Test
    fun thePreviewPlaysThePathItIsGivenAndBackClosesIt() {
        val video = File(Environment.getExternalStorageDirectory(), "Movies/Holiday.mp4")
        video.parentFile!!.mkdirs()
        video.writeBytes(ByteArray(2048))
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewActivity::class.java)
            .putExtra("PATH", video.path)
        // This test builds its own controller instead of calling preview, so it destroys the
        // controller itself at the end.
        val controller = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup()
        val activity = controller.get()
        val player = activity.findViewById<PlayerView>(R.id.videoView).player!!
        // The player's current media item must carry the given path unchanged as its URI string.
        assertEquals(video.path, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        // playWhenReady true means playback starts without a tap.
        assertTrue(player.playWhenReady)

        activity.findViewById<ImageView>(R.id.btnMore).performClick()
        settle()
        // The more button opens a dialog whose name field shows the file name without its
        // extension: Holiday for Holiday.mp4.
        assertEquals("Holiday", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvName).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        activity.findViewById<ImageView>(R.id.btnBack).performClick()
        // The back button must finish the activity.
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }

    /** J33: the info sheet's delete asks the system to delete the video; allowed, the file is gone and the preview closes. */
    @Test
    fun deleteFromThePreviewRemovesTheVideoOnceTheSystemAllowsIt() {
        TestDevice.seedSongs()
        val video = File(Environment.getExternalStorageDirectory(), "Movies/Holiday.mp4")
        video.parentFile!!.mkdirs()
        video.writeBytes(ByteArray(2048))
        val screen = preview(video)
        screen.get().findViewById<ImageView>(R.id.btnMore).performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<RelativeLayout>(R.id.btnDelete).performClick()
        settle()
        // Tapping delete alone must not remove the file; removal waits for the system's answer.
        assertTrue(video.exists())

        // Once the pending delete request is answered, the file must be gone, the screen finishing
        // and the success toast shown.
        assertTrue(TestDevice.answerDeleteRequest(screen))
        assertFalse(video.exists())
        assertTrue(screen.get().isFinishing)
        assertEquals(screen.get().getString(R.string.txt_delete_successfully), ShadowToast.getTextOfLatestToast())
    }

    /** J53: the remote config's remove_ads_option, stored by the splash, makes the preview offer to remove ads (3) or not (default). */
    @Test
    fun theRemoteConfigsOptionThreeMakesThePreviewOfferToRemoveAds() {
        val video = File(Environment.getExternalStorageDirectory(), "Movies/Holiday.mp4")
        // There are two rounds: no published value means no prompt, and 3 means the prompt
        // appears.
        for ((published, offered) in listOf(null to false, "3" to true)) {
            FirebaseRemoteConfig.publish("remove_ads_option", published)
            // The splash runs first because it stores the published value that the preview then
            // reads; its controller is recorded for teardown.
            started.add(Robolectric.buildActivity(SplashActivity::class.java).setup())
            settle()
            val activity = preview(video).get()
            settle()
            // The prompt is looked up by its fragment tag; a null result means it was not shown.
            val prompt = activity.supportFragmentManager.findFragmentByTag("DialogRemoveAds") as DialogRemoveAds?
            assertEquals(offered, prompt != null)
            if (prompt == null) continue
            // Its Yes opens the paywall.
            prompt.requireView().findViewById<TextView>(R.id.tv_yes).performClick()
            settle()
            // Drains every intent the preview started, because the Yes click may not be the only
            // start; the paywall must be among them.
            val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }
            assertTrue(PremiumActivity::class.java.name in started.toList())
        }
    }
}
