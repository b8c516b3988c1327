/*
 * Starts DriveModeActivity with a bound music service and opens a two-song queue through
 * MusicPlayerRemote. It checks that the screen shows the current song, that play and next drive
 * playback, that updateProgress sets the slider and time text, and that close finishes the screen.
 * Each step is followed by settle so that work posted to the main looper runs before the
 * assertions read the views.
 */
package code.name.monkey.retromusic.activities

import android.widget.ImageButton
import android.widget.TextView
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.google.android.material.slider.Slider
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class DriveModeActivityTest {
    @After
    fun tearDown() {
        // Clears the global Koin context the Application started, so the next test's Application
        // can start it again.
        stopKoin()
    }

    /**
     * Registers 65 s of media info for the path so the shadow MediaPlayer can play it. Title "Song
     * id" and artist "Artist id" are what the assertions read.
     */
    private fun song(id: Long): Song {
        val path = "/storage/music/drive$id.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(65_000, 0))
        return Song(id, "Song $id", id.toInt(), 2020, 65_000, path, 0, 0, 100, 1, "Album", 1, "Artist $id", null, null)
    }

    @Test
    fun showsTheSongDrivesPlaybackAndExits() {
        TestDevice.bindMusicService()
        val controller = Robolectric.buildActivity(DriveModeActivity::class.java).setup()
        settle()
        val activity = controller.get()
        MusicPlayerRemote.openQueue(0, listOf(song(1), song(2)), false)
        settle()
        assertEquals("Song 1", activity.findViewById<TextView>(R.id.songTitle).text.toString())
        assertEquals("Artist 1", activity.findViewById<TextView>(R.id.songText).text.toString())

        activity.findViewById<ImageButton>(R.id.playPauseButton).performClick()
        settle()
        assertTrue(MusicPlayerRemote.isPlaying())
        activity.findViewById<ImageButton>(R.id.nextButton).performClick()
        settle()
        assertEquals("Song 2", activity.findViewById<TextView>(R.id.songTitle).text.toString())

        // 5,000 ms of 65,000 ms gives a slider range ending at 65000 with value 5000, and shows 5
        // s as "0:05".
        activity.updateProgress(5_000, 65_000)
        val slider = activity.findViewById<Slider>(R.id.progressSlider)
        assertEquals(65_000f, slider.valueTo, 0f)
        assertEquals(5_000f, slider.value, 0f)
        assertEquals("0:05", activity.findViewById<TextView>(R.id.songCurrentProgress).text.toString())

        assertFalse(activity.isFinishing)
        activity.findViewById<ImageButton>(R.id.close).performClick()
        assertTrue(activity.isFinishing)
        // close only marks the screen finishing, so the controller still takes it through pause,
        // stop and destroy.
        controller.pause().stop().destroy()
    }
}
