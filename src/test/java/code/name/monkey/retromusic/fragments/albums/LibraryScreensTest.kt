/*
 * Exercises MainActivity's library screens through its NavHostFragment: the album list and album
 * details, album and song sort choices, the song grid size across a recreate, and the folder
 * browser with a blacklisted folder. setUp seeds three songs in two folders, binds the music
 * service and builds the activity. tearDown destroys the activity before stopping Koin. open
 * navigates and returns the primary navigation fragment, list forces a layout so rows get view
 * holders that can be clicked, and titles reads the row texts. Lists load in the background, so
 * list checks poll with assertSoon.
 */
package code.name.monkey.retromusic.fragments.albums

import android.os.Environment
import android.view.View
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.TestDevice.rowTexts
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.folder.FolderFragment
import code.name.monkey.retromusic.fragments.songs.SongsFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.repository.RealRepository
import com.lutech.musicplayer.R
import java.io.File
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
import org.robolectric.fakes.RoboMenuItem
import sorting.SongSortDismissListener
import util.PreferenceUtil

@RunWith(RobolectricTestRunner::class)
class LibraryScreensTest {
    /**
     * Set in setUp; every test and tearDown depend on it.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Two songs in the folder Rock (Alpha the newer), one in Jazz. */
    @Before
    fun setUp() {
        // Each entry is folder/title, and the folder names show up as the album titles Jazz and
        // Rock in the asserts below.
        seedSongs("Rock/Beta", "Rock/Alpha", "Jazz/Gamma")
        bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    /**
     * Looked up again on each read, so after recreate it returns the new host instead of the
     * destroyed one.
     */
    private val navHost: NavHostFragment
        get() = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment

    private fun open(destination: Int, args: android.os.Bundle? = null): Fragment {
        navHost.navController.navigate(destination, args)
        settle()
        // The primary navigation fragment is the destination just reached; !! fails the test if
        // there is none.
        return navHost.childFragmentManager.primaryNavigationFragment!!
    }

    private fun list(fragment: Fragment): RecyclerView =
        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Without a measure and layout pass the RecyclerView creates no view holders, and
            // findViewHolderForAdapterPosition returns null. The 1000×2000 size leaves room for
            // every row.
            measure(0, 0)
            layout(0, 0, 1000, 2000)
        }

    private fun titles(fragment: Fragment): List<String> =
        rowTexts(fragment.requireView().findViewById(R.id.recyclerView))

    @Test
    fun albumsListTheLibraryAndOpenAnAlbumWhoseSongsFollowTheChosenOrder() {
        val albums = open(R.id.albumsFragment) as AlbumsFragment
        assertSoon(listOf("Jazz", "Rock")) { titles(albums) }
        // In the Jazz, Rock list, position 1 is Rock.
        list(albums).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        val details = navHost.childFragmentManager.primaryNavigationFragment as AlbumDetailsFragment
        assertSoon(listOf("Alpha", "Beta")) { titles(details) }
        assertEquals("Rock", details.album.title)

        details.applySongSortOrder("title_key DESC")
        // title_key DESC reverses Rock's two songs from Alpha, Beta to Beta, Alpha.
        assertSoon(listOf("Beta", "Alpha")) { titles(details) }

        // After the reversal, position 1 is Alpha, and tapping it makes Alpha the current song.
        list(details).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals("Alpha", MusicPlayerRemote.currentSong().title)
    }

    @Test
    fun albumsSortPopupReSortsTheListByTheChosenOrder() {
        val albums = open(R.id.albumsFragment) as AlbumsFragment
        assertSoon(listOf("Jazz", "Rock")) { titles(albums) }
        albums.requireView().findViewById<View>(R.id.btnSort).performClick()
        settle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<RadioButton>(R.id.rbSongCount).performClick()
        settle()
        assertEquals("numsongs DESC", PreferenceUtil.albumSortOrder)
        // Rock has two songs and Jazz one, so numsongs DESC puts Rock first.
        assertSoon(listOf("Rock", "Jazz")) { titles(albums) }
    }

    @Test
    fun songsSortPopupSavesAndAppliesTheCheckedOrderAndATapPlays() {
        val songs = open(R.id.action_song) as SongsFragment
        val context = controller.get()
        val date = RadioButton(context)
        val first = RadioButton(context)
        val name = RadioButton(context).apply { isChecked = true }
        val size = RadioButton(context)
        val length = RadioButton(context)
        val root = controller.get().window.decorView.rootView as android.view.ViewGroup

        // With only name checked, onDismiss saves title_key DESC. Checking first as well saves
        // title_key, the ascending order.
        SongSortDismissListener(date, first, name, size, length, songs, root).onDismiss()
        assertEquals("title_key DESC", PreferenceUtil.songSortOrder)
        assertSoon(listOf("Gamma", "Beta", "Alpha")) { titles(songs) }

        first.isChecked = true
        SongSortDismissListener(date, first, name, size, length, songs, root).onDismiss()
        assertEquals("title_key", PreferenceUtil.songSortOrder)
        assertSoon(listOf("Alpha", "Beta", "Gamma")) { titles(songs) }

        // In ascending order, position 2 is Gamma.
        list(songs).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        assertEquals("Gamma", MusicPlayerRemote.currentSong().title)
    }

    @Test
    fun songsMenuGridSizeTwoShowsTwoColumnsKeptAfterARestart() {
        open(R.id.action_song)
        // The grid-size-2 item is clicked through the activity's options menu.
        shadowOf(controller.get()).clickMenuItem(R.id.action_grid_size_2)
        settle()
        assertEquals(2, (list(navHost.childFragmentManager.primaryNavigationFragment!!).layoutManager as GridLayoutManager).spanCount)
        // recreate destroys and rebuilds the activity, so two columns afterwards shows the choice
        // was stored and not just held by the old fragment.
        controller.recreate()
        settle()
        val songs = navHost.childFragmentManager.primaryNavigationFragment as SongsFragment
        assertEquals(2, (list(songs).layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun folderBrowserOpensFoldersPlaysAFileAndLeavesABlacklistedFolderOut() {
        val folders = open(R.id.folderFragment) as FolderFragment
        // The root listing includes Music, the folder the seeded songs were written into.
        assertSoon(true) { titles(folders).contains("Music") }
        val music = File(Environment.getExternalStorageDirectory(), "Music")
        folders.setCurrentDirectory(music)
        assertSoon(listOf("Jazz", "Rock")) { titles(folders) }
        // Position 1 is Rock, whose listing is Alpha.mp3, Beta.mp3; the second click at position 1
        // taps Beta.mp3.
        list(folders).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertSoon(listOf("Alpha.mp3", "Beta.mp3")) { titles(folders) }
        list(folders).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertSoon("Beta") { MusicPlayerRemote.currentSong().title }
        // The queue length equals Rock's song count of two.
        assertEquals(2, MusicPlayerRemote.playingQueue.size)

        // Called directly with a RoboMenuItem carrying the blacklist id on the Jazz folder; true
        // means the click was handled.
        val handled = FolderFragment.onFileMenuItemClick(
            folders, File(music, "Jazz"), RoboMenuItem(R.id.action_add_to_blacklist)
        )
        assertEquals(true, handled)
        val repository = GlobalContext.get().get<RealRepository>()
        // Once Jazz is blacklisted, the repository's songs no longer include Gamma.
        assertEquals(listOf("Alpha", "Beta"), repository.songs("title_key").map { it.title })
    }
}
