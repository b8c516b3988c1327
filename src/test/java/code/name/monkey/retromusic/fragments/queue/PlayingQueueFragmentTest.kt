/*
 * Checks that the playing-queue screen lists the music service's queue and follows later removals
 * and moves. Songs are built in memory, and each one's path is registered with ShadowMediaPlayer
 * so the service can load it. The fragment is attached directly to a MainActivity's content view,
 * not reached through navigation.
 */
package code.name.monkey.retromusic.fragments.queue

import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.TestDevice.rowTexts
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PlayingQueueFragmentTest {
    /**
     * Set inside the test. tearDown assumes it was set.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    private fun song(id: Long): Song {
        val path = "/storage/music/queue$id.mp3"
        // Gives the path a 5000 ms duration in ShadowMediaPlayer, matching the duration passed to
        // Song, so the player can prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(5000, 0))
        return Song(id, "Song $id", id.toInt(), 2020, 5000, path, 0, 0, 100, 1, "Album", 1, "Artist", null, null)
    }

    private fun titles(fragment: PlayingQueueFragment): List<String> =
        rowTexts(fragment.requireView().findViewById(R.id.recyclerView))

    @Test
    fun listsTheQueueAndFollowsItsChanges() {
        TestDevice.bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        MusicPlayerRemote.openQueue(1, listOf(song(1), song(2), song(3)), false)
        val fragment = PlayingQueueFragment()
        // commitNow attaches the fragment synchronously, so its view exists before settle.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        assertSame(controller.get(), fragment.mContext)
        assertNull(fragment.deleteQueueDialog)
        assertEquals(listOf("Song 1", "Song 2", "Song 3"), titles(fragment))

        // Removing index 0 drops "Song 1". The list follows without being recreated.
        MusicPlayerRemote.removeFromQueue(0)
        settle()
        assertEquals(listOf("Song 2", "Song 3"), titles(fragment))
        // Moving index 0 to 1 swaps the pair: [Song 2, Song 3] becomes [Song 3, Song 2].
        MusicPlayerRemote.moveSong(0, 1)
        settle()
        assertEquals(listOf("Song 3", "Song 2"), titles(fragment))
    }
}
