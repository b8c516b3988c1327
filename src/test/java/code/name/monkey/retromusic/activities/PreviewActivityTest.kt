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
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** J33: the preview plays the PATH it is given, its info sheet names the file, back closes it. */
    @Test
    fun thePreviewPlaysThePathItIsGivenAndBackClosesIt() {
        val video = File(Environment.getExternalStorageDirectory(), "Movies/Holiday.mp4")
        video.parentFile!!.mkdirs()
        video.writeBytes(ByteArray(2048))
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewActivity::class.java)
            .putExtra("PATH", video.path)
        val controller = Robolectric.buildActivity(PreviewActivity::class.java, intent).setup()
        val activity = controller.get()
        val player = activity.findViewById<PlayerView>(R.id.videoView).player!!
        assertEquals(video.path, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)

        activity.findViewById<ImageView>(R.id.btnMore).performClick()
        settle()
        assertEquals("Holiday", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvName).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        activity.findViewById<ImageView>(R.id.btnBack).performClick()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
