/*
 * Tests DetailListFragment as opened from the home screen's shortcuts. The History shortcut shows
 * songs placed directly into the repository's history LiveData, and a tap plays from the chosen
 * song. The shuffle shortcut shows the library as "Last added", newest first. setUp seeds songs
 * and binds the service, and the test builds MainActivity itself.
 */
package code.name.monkey.retromusic.fragments.other

import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.rowTexts
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.db.PlaylistEntity
import code.name.monkey.retromusic.db.SongEntity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.repository.RealRepository
import com.google.android.material.appbar.MaterialToolbar
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DetailListFragmentTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        seedSongs("Alpha", "Beta", "Gamma")
        bindMusicService()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }



    /**
     * The cast fails unless the host's current screen is a DetailListFragment.
     */
    private fun shownList(activity: MainActivity): DetailListFragment {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return navHost.childFragmentManager.primaryNavigationFragment as DetailListFragment
    }

    private fun titles(fragment: DetailListFragment): List<String> =
        rowTexts(fragment.requireView().findViewById(R.id.recyclerView))

    @Test
    fun homeRowHeadersAndShortcutsOpenTheSongsOfTheirType() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()
        // Nothing in the program records plays yet: the songs are put in the history as the player would.
        val repository = GlobalContext.get().get<RealRepository>()
        val songs = repository.songs()
        // The Beta and Alpha song objects are looked up by title, and the songs of the result
        // become the value placed in the history.
        val played = l_2.t(PlaylistEntity(0, false, "played"), listOf("Beta", "Alpha").map { t -> songs.first { it.title == t } }).songs
        // The history is written by casting its LiveData to MutableLiveData; the cast throws if
        // the repository returns another LiveData type, and the value is set before the shortcut
        // is clicked.
        @Suppress("UNCHECKED_CAST")
        (repository.roomRepository.historySongs() as MutableLiveData<List<SongEntity>>).value = played

        activity.findViewById<android.view.View>(R.id.btnRecentPlayed).performClick()
        settle()
        val history = shownList(activity)
        // The toolbar title shows which list type was opened.
        assertEquals("History", history.requireView().findViewById<MaterialToolbar>(R.id.toolbar).title)
        // The rows keep the order in which the songs were set into the history.
        assertSoon(listOf("Beta", "Alpha")) { titles(history) }

        // A tap plays the list from that song.
        history.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        // Position 1 is Alpha, so the tap plays the list from Alpha.
        assertEquals("Alpha", MusicPlayerRemote.currentSong.title)

        // The shuffle shortcut's type is the library, last added first.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Back has returned to home, so this click reaches the shuffle shortcut there.
        activity.findViewById<android.view.View>(R.id.actionShuffle).performClick()
        settle()
        val lastAdded = shownList(activity)
        assertEquals("Last added", lastAdded.requireView().findViewById<MaterialToolbar>(R.id.toolbar).title)
        // The last-added list shows Gamma, Beta and Alpha, the reverse of the order passed to
        // seedSongs.
        assertSoon(listOf("Gamma", "Beta", "Alpha")) { titles(lastAdded) }
    }
}
