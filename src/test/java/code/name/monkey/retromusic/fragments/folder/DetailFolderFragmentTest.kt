/*
 * Drives the folder detail screen inside a real MainActivity under Robolectric. Each test builds
 * the activity, then navigates the activity's NavHostFragment to the detail destination for the
 * "Rock" album taken from the Koin repository, and reads the list that screen shows. The first
 * test changes the sort order through a popup and the column count through the options menu, then
 * backs out and reopens the screen to check that both choices survive a new fragment instance. The
 * second test binds the music service and checks that tapping a row queues the folder and starts
 * playback at that row. setUp only seeds songs, so each test must assign controller itself before
 * tearDown runs.
 */
package code.name.monkey.retromusic.fragments.folder

import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.rowTexts
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.repository.RealRepository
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class DetailFolderFragmentTest {
    /**
     * Assigned inside each test rather than in setUp; tearDown reads it unconditionally, so every
     * test has to set it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Two songs in the folder Rock (Alpha the newer), one in Jazz. */
    @Before
    fun setUp() {
        seedSongs("Rock/Beta", "Rock/Alpha", "Jazz/Gamma")
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        // Stops the global Koin context so the next test's activity starts a fresh one;
        // GlobalContext.get() in openRock only works while that context is running.
        stopKoin()
    }



    private fun openRock(navHost: NavHostFragment): DetailFolderFragment {
        // Folders are looked up among the repository's albums by title; first() throws
        // NoSuchElementException if no album is titled "Rock", and its id is the argument the
        // destination reads as "extra_album_id".
        val rock = GlobalContext.get().get<RealRepository>().albums().first { it.title == "Rock" }
        navHost.navController.navigate(R.id.detailFolderFragment, bundleOf("extra_album_id" to rock.id))
        settle()
        // After navigate and settle, the host's primary navigation fragment is the screen just
        // opened; the cast fails if navigation has not completed.
        return navHost.childFragmentManager.primaryNavigationFragment as DetailFolderFragment
    }

    private fun list(fragment: DetailFolderFragment): RecyclerView =
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Giving the list an explicit 1000 by 2000 layout lets it bind rows, so later calls to
            // findViewHolderForAdapterPosition can find the view holders.
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }

    private fun titles(fragment: DetailFolderFragment): List<String> =
        rowTexts(fragment.requireView().findViewById(R.id.recyclerView))

    @Test
    fun folderDetailListsItsSongsAndKeepsTheChosenGridSizeAndSort() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val activity = controller.get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        var fragment = openRock(navHost)
        // The default order puts Alpha before Beta, although seedSongs received Beta first.
        assertSoon(listOf("Alpha", "Beta")) { titles(fragment) }
        // Only the two Rock songs are counted; Gamma sits in Jazz.
        assertEquals("2 Songs", fragment.requireView().findViewById<TextView>(R.id.tvTotalPlaylist).text.toString())

        // The sort button's popup: by name, descending as shown.
        fragment.actionButton().performClick()
        settle()
        // The application shadow's latest popup window is the sort popup that the action button
        // has just shown.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<TextView>(R.id.rbName).performClick()
        settle()
        // Choosing name order reverses the list to Beta then Alpha.
        assertSoon(listOf("Beta", "Alpha")) { titles(fragment) }

        // Three columns, from the menu.
        shadowOf(activity).clickMenuItem(R.id.action_grid_size_3)
        settle()
        // The menu choice must reach the list's GridLayoutManager as a span count of 3.
        assertEquals(3, (list(fragment).layoutManager as GridLayoutManager).spanCount)

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        // Reopening goes through openRock again and creates a new fragment, so the checks below
        // show that the grid size and sort are kept outside that fragment instance.
        fragment = openRock(navHost)
        assertEquals(3, (list(fragment).layoutManager as GridLayoutManager).spanCount)
        assertSoon(listOf("Beta", "Alpha")) { titles(fragment) }
    }

    @Test
    fun aRowTapPlaysTheFolderFromThatSong() {
        // The service is bound before the activity is built so that tapping a row can start
        // playback.
        bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val fragment = openRock(navHost)
        assertSoon(listOf("Alpha", "Beta")) { titles(fragment) }
        // In the default order, position 1 is Beta.
        list(fragment).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("Beta", MusicPlayerRemote.currentSong.title)
        // The whole folder is queued in list order, and only the starting song follows the tap.
        assertEquals(listOf("Alpha", "Beta"), MusicPlayerRemote.playingQueue.map { it.title })
        assertEquals(true, MusicPlayerRemote.isPlaying())
    }
}
