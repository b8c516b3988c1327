/*
 * Checks that plays feed the home screen's Recently played and Most played rows, and that those
 * records are kept in the database. It taps Gamma in "Last added", skips to the next song, pauses
 * and resumes, then steps back to Gamma, and checks both rows. A new RealRepository is then built
 * over the same database to read the history, record one play of Alpha, and check the recency and
 * play-count orders.
 */
package code.name.monkey.retromusic.fragments.home

import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.rowTexts
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.db.toSongEntity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.repository.RealRepository
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class HomeHistoryTest {
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    @Test
    fun songsPlayedShowInRecentlyAndMostPlayedAndStayStored() {
        seedSongs("Alpha", "Beta", "Gamma")
        bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        assertSoon(true) { (activity.findViewById<RecyclerView>(R.id.rvLastAdded)?.adapter?.itemCount ?: 0) > 0 }
        // Gamma starts, then Beta, then Gamma again; a pause and resume is no new play.
        val lastAdded = activity.findViewById<RecyclerView>(R.id.rvLastAdded)
        rowTexts(lastAdded, height = 400)
        lastAdded.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // The short sleeps keep successive plays at least 5 ms apart, so their order in time is
        // not a tie.
        Thread.sleep(5)
        MusicPlayerRemote.playNextSong()
        // A pause and resume of the same song must not be recorded as a second play.
        MusicPlayerRemote.pauseSong()
        MusicPlayerRemote.resumePlaying()
        Thread.sleep(5)
        MusicPlayerRemote.playPreviousSong()
        settle()

        // Gamma, replayed last, comes first; Beta follows, and Alpha, never played, is absent.
        assertSoon(listOf("Gamma", "Beta")) { rowTexts(activity.findViewById(R.id.rvRecentlyPlayed), height = 400) }
        // Gamma has two plays against Beta's one, so it leads.
        assertSoon(listOf("Gamma", "Beta")) { rowTexts(activity.findViewById(R.id.rvMostPlayed), height = 400) }

        // A new repository over the stored database, as after a restart; then Alpha plays once.
        val repository = RealRepository(RuntimeEnvironment.getApplication())
        // The new repository reads only what was stored, so this check shows the history survives
        // outside the running app's objects.
        val restarted = repository.roomRepository
        assertEquals(listOf("Gamma", "Beta"), restarted.historySongs().value!!.map { it.title })
        Thread.sleep(5)
        // Records one play of Alpha through the converted song entity.
        restarted.songPlayed(repository.songs().first { it.title == "Alpha" }.toSongEntity(0))
        settle()
        // History is ordered by recency, so the just-played Alpha comes first.
        assertEquals(listOf("Alpha", "Gamma", "Beta"), restarted.historySongs().value!!.map { it.title })
        // Play count puts Gamma first with 2 plays; Alpha and Beta each have 1, and Alpha comes
        // out ahead of Beta.
        assertEquals(listOf("Gamma", "Alpha", "Beta"), restarted.playCountSongs().value!!.map { it.title })
    }
}
