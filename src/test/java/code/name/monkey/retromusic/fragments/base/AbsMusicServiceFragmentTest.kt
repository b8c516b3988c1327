/*
 * Checks that a fragment built on AbsMusicServiceFragment and added to MainActivity's container
 * hears when the playing song changes. ListeningFragment records each onPlayingMetaChanged call.
 * After a one-song queue starts, its distinct events must be exactly "meta".
 */
package code.name.monkey.retromusic.fragments.base

import android.os.Looper
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AbsMusicServiceFragmentTest {
    /**
     * Records only the meta callback, so any other callback leaves events unchanged.
     */
    class ListeningFragment : AbsMusicServiceFragment(0) {
        val events = ArrayList<String>()
        override fun onPlayingMetaChanged() { events.add("meta") }
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theServiceChangesReachTheMainScreensFragments() {
        bindMusicService()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fragment = ListeningFragment()
        // commitNow attaches the fragment synchronously, before playback starts.
        controller.get().supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val path = "/storage/music/one.mp3"
        // A 1000 ms track with no preparation delay, so the shadow player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(1000, 0))
        val song = Song(1, "One", 1, 2020, 1000, path, 0, 0, 100, 1, "Album", 1, "Artist", null, null)
        MusicPlayerRemote.openQueue(0, listOf(song), true)
        shadowOf(Looper.getMainLooper()).idle()
        // distinct() allows the callback to arrive more than once; the check needs at least one
        // event and nothing but "meta".
        assertEquals(listOf("meta"), fragment.events.distinct())
        controller.pause().stop().destroy()
    }
}
