/*
 * Checks ScanMusicActivity's result text and button label against a library of three seeded songs.
 * The first test starts the scan by hand, posting scanRunnable on the activity's handler and
 * calling runScanTask. The second presses the scan button after writing a new file,
 * Music/New/Delta.mp3, which must raise the count to four and appear among the media scanner's
 * saved paths. In both tests the button ends on Done. In the second, pressing it again finishes
 * the activity.
 */
package code.name.monkey.retromusic.activities

import android.os.Environment
import android.view.View
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import com.lutech.musicplayer.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaScannerConnection

@RunWith(RobolectricTestRunner::class)
class ScanMusicActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theScanEndsWithTheLibrarysSongCountAndDone() {
        seedSongs("Rock/Beta", "Rock/Alpha", "Jazz/Gamma")
        val controller = Robolectric.buildActivity(ScanMusicActivity::class.java).setup()
        val activity = controller.get()
        // Before any scan the button reads Scan.
        assertEquals("Scan", activity.binding.scanButton.text.toString())

        // The runnable is posted to the activity's own handler and the static task is run with the
        // activity; settle then runs what was posted.
        activity.handler.post(activity.scanRunnable)
        ScanMusicActivity.runScanTask(activity)
        settle()
        // 3 songs found matches the three seeded songs; the text is read through assertSoon
        // instead of once.
        assertSoon("3 songs found") { activity.binding.resultText.text.toString() }
        assertEquals("Done", activity.binding.scanButton.text.toString())
        controller.pause().stop().destroy()
    }

    @Test
    fun theScanButtonScansANewFileThenDoneCloses() {
        seedSongs("Rock/Beta", "Rock/Alpha", "Jazz/Gamma")
        val controller = Robolectric.buildActivity(ScanMusicActivity::class.java).setup()
        val activity = controller.get()
        val delta = File(Environment.getExternalStorageDirectory(), "Music/New/Delta.mp3")
        delta.parentFile!!.mkdirs()
        // The new file gets content so it exists on disk before the scan.
        delta.writeBytes(byteArrayOf(1, 2, 3))

        activity.binding.scanButton.performClick()
        // Right after the click, before settle, the button must show the scanning text and the
        // scanning layout must be visible.
        assertEquals(activity.getString(R.string.txt_scanning), activity.binding.scanButton.text.toString())
        assertEquals(View.VISIBLE, activity.binding.scanningLayout.visibility)
        settle()
        // Three seeded songs plus Delta give 4 songs found.
        assertSoon("4 songs found") { activity.binding.resultText.text.toString() }
        // The new file must have been handed to the media scanner by its path.
        assertSoon(true) { ShadowMediaScannerConnection.getSavedPaths().contains(delta.path) }
        assertEquals("Done", activity.binding.scanButton.text.toString())

        activity.binding.scanButton.performClick()
        // Once the button reads Done, the same button closes the screen.
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
