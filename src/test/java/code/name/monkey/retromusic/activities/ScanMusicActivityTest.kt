package code.name.monkey.retromusic.activities

import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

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
        assertEquals("Scan", activity.binding.scanButton.text.toString())

        activity.handler.post(activity.scanRunnable)
        ScanMusicActivity.runScanTask(activity)
        settle()
        assertSoon("3 songs found") { activity.binding.resultText.text.toString() }
        assertEquals("Done", activity.binding.scanButton.text.toString())
        controller.pause().stop().destroy()
    }
}
