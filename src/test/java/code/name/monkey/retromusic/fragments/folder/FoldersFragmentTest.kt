/*
 * Checks the folders tab, which the bottom navigation item action_album opens as FoldersFragment.
 * The first test checks that the folder list shows Jazz and Rock, that the create-playlist button
 * adds its dialog, and that tapping Rock navigates to the folder detail destination. The second
 * test uses the options menu to open AlbumsFragment and then the FolderFragment file browser,
 * steps into Music, opens a folder row's popup menu and adds that folder's songs to the queue.
 * setUp seeds the songs, binds the service and builds MainActivity before each test.
 */
package code.name.monkey.retromusic.fragments.folder

import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.TestDevice.rowTexts
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.albums.AlbumsFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class FoldersFragmentTest {
    private lateinit var controller: ActivityController<MainActivity>
    @Before fun setUp() { seedSongs("Rock/Beta", "Rock/Alpha", "Jazz/Gamma"); bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup(); settle() }
    @After fun tearDown() { controller.pause().stop().destroy(); stopKoin() }
    @Test fun theFoldersTabListsTheAlbumsOpensOneAndOffersANewPlaylist() {
        val activity = controller.get()
        // Setting selectedItemId switches the tab the same way a tap would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.action_album
        settle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val folders = navHost.childFragmentManager.primaryNavigationFragment as FoldersFragment
        val list = folders.requireView().findViewById<RecyclerView>(R.id.rvFolders)
        fun titles() = rowTexts(list)
        // The titles are sorted before comparing, because the row order is not part of this check.
        assertSoon(listOf("Jazz", "Rock")) { titles().sorted() }
        // The click goes to the button group's first child, not to the group itself.
        folders.requireView().findViewById<ViewGroup>(R.id.btnCreateNewPlaylist).getChildAt(0).performClick()
        settle()
        assertNotNull(folders.childFragmentManager.findFragmentByTag("ShowCreatePlaylistDialog"))
        // Running the pending transactions commits the dialog fragment before the list is tapped.
        folders.childFragmentManager.executePendingTransactions()
        // The row position comes from the title index, since the order of Jazz and Rock is not
        // fixed here.
        list.findViewHolderForAdapterPosition(titles().indexOf("Rock"))!!.itemView.performClick()
        settle()
        assertEquals(R.id.detailFolderFragment, navHost.navController.currentDestination!!.id)
    }

    @Test fun theFoldersMenuOpensTheAlbumsListAndTheFileBrowserWhoseRowsHaveTheirMenu() {
        val activity = controller.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.action_album
        settle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        // This re-reads the primary fragment on each call, because every navigation replaces it.
        fun shown() = navHost.childFragmentManager.primaryNavigationFragment!!
        shadowOf(activity).clickMenuItem(R.id.albumsFragment)
        settle()
        val albums = shown() as AlbumsFragment
        assertSoon(listOf("Jazz", "Rock")) { rowTexts(albums.requireView().findViewById(R.id.recyclerView)) }
        // Going back leaves the albums list, so the next menu click acts on the folders screen.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()

        shadowOf(activity).clickMenuItem(R.id.action_go_to_start_directory)
        settle()
        val browser = shown() as FolderFragment
        val list = browser.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // assertSoon gets true as the expected value, so this check only waits for Music to appear
        // among the rows.
        assertSoon(true) { "Music" in rowTexts(list) }
        list.findViewHolderForAdapterPosition(rowTexts(list).indexOf("Music"))!!.itemView.performClick()
        settle()
        assertSoon(listOf("Jazz", "Rock")) { rowTexts(list) }
        // After descending into Music the rows are Jazz then Rock, so position 1 is Rock; the
        // click targets the row's menu view rather than the row itself.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // The popup for a folder row holds seven items.
        assertEquals(7, menu.size())
        menu.performIdentifierAction(R.id.action_add_to_current_playing, 0)
        // Only the last two queue entries are checked, and they are sorted, so this asserts which
        // songs were appended without asserting their order.
        assertSoon(listOf("Alpha", "Beta")) { MusicPlayerRemote.playingQueue.takeLast(2).map { it.title }.sorted() }
    }
}
