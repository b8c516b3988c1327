/*
 * Opens a one-song queue on a bound music service whose media player reports a 9000 ms duration.
 * It then checks that ProgressViewUpdateHelper reports progress once a second and stops once
 * message 1 is removed.
 */
package progress

import android.os.Looper
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ProgressViewUpdateHelperTest {
    @After
    fun tearDown() {
        // The remote keeps the service in a shared field, so it is cleared for later tests.
        MusicPlayerRemote.musicService = null
        stopKoin()
    }

    @Test
    fun reportsTheProgressEverySecondUntilMessageOneIsRemoved() {
        val path = "/storage/music/progress1.mp3"
        // Registers the path with a 9000 ms duration and no preparation delay, so the player can
        // prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(9000, 0))
        MusicPlayerRemote.musicService = TestDevice.bindMusicService()
        MusicPlayerRemote.openQueue(0, listOf(Song(1, "Song", 1, 2020, 9000, path, 0, 0, 100, 1, "Album", 1, "Artist", null, null)), false)
        val reports = ArrayList<Pair<Int, Int>>()
        // An interval of 0 falls back to one second.
        val helper = ProgressViewUpdateHelper(object : ProgressViewUpdateHelper.Callback {
            override fun onUpdateProgressViews(progress: Int, total: Int) {
                reports.add(progress to total)
            }
        }, 0)
        helper.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500))
        // Three reports in 2500 ms at a one-second interval means one at the start and one after
        // each of the two full seconds; the last carries the 9000 ms total.
        assertEquals(3, reports.size)
        assertEquals(9000, reports.last().second)
        helper.removeMessages(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(3, reports.size)
    }
}
