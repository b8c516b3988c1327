/*
 * Exercises the song item menu of the folder browser inside a full MainActivity. setUp seeds three
 * songs, binds the music service, navigates to folderFragment, and points it at Music. rowMenu
 * opens the popup menu of a row chosen by its text, and dialog waits for a dialog fragment by its
 * tag. One test adds a folder's songs to a playlist through the add-to-playlist dialog. The other
 * deletes a song and follows it out of the queue, the library and the list once the system request
 * is allowed.
 */
package code.name.monkey.retromusic.helper.menu

import android.app.Activity
import android.content.DialogInterface
import android.os.Environment
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice.answerDeleteRequest
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.rowTexts
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.folder.FolderFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.lutech.musicplayer.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class SongsMenuHelperTest {
    /**
     * Both are set in setUp, before every test.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var browser: FolderFragment

    /** Two songs in the folder Rock, one in Jazz; the file browser shows the folder Music. */
    @Before
    fun setUp() {
        seedSongs("Rock/Beta", "Rock/Alpha", "Jazz/Gamma")
        bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        val navHost = controller.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        navHost.navController.navigate(R.id.folderFragment)
        settle()
        browser = navHost.childFragmentManager.primaryNavigationFragment as FolderFragment
        browser.setCurrentDirectory(File(Environment.getExternalStorageDirectory(), "Music"))
    }

    @After
    fun tearDown() {
        // The activity is taken through pause, stop and destroy before Koin is stopped, so its
        // teardown still runs with Koin up.
        controller.pause().stop().destroy()
        stopKoin()
    }

    /** The item menu of the file browser's row named name. */
    private fun rowMenu(name: String): Menu {
        val list = browser.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Rows appear only after loading, so the test first waits until name is among them; its
        // index in rowTexts then serves as the adapter position.
        assertSoon(true) { name in rowTexts(list) }
        list.findViewHolderForAdapterPosition(rowTexts(list).indexOf(name))!!.itemView.findViewById<View>(R.id.menu).performClick()
        // The popup opened by the row's menu button is the latest one that ShadowPopupMenu saw;
        // its menu is returned so that tests can call performIdentifierAction.
        return ShadowPopupMenu.getLatestPopupMenu().menu
    }

    private fun dialog(tag: String): DialogFragment {
        var dialog: DialogFragment? = null
        // The predicate stores each lookup in dialog, so once the assertion passes, dialog holds
        // the non-null fragment that is returned.
        assertSoon(true) { dialog = controller.get().supportFragmentManager.findFragmentByTag(tag) as DialogFragment?; dialog != null }
        settle()
        return dialog!!
    }

    @Test
    fun addToPlaylistsDialogAddsTheFoldersSongsToTheTappedPlaylist() {
        val repository = browser.viewModel.repository.roomRepository
        // The playlist is looked up before the dialog opens, so "Road" is among the dialog's rows,
        // at position 2 after "New playlist" and "My favorites".
        repository.playlistByName("Road")
        rowMenu("Rock").performIdentifierAction(R.id.action_add_to_playlist, 0)
        val root = dialog("ADD_PLAYLIST").dialog!!.window!!.decorView as ViewGroup
        // A level-by-level walk of the view tree: each level is the children of the previous
        // level's ViewGroups, and the sequence ends at the first empty level. The first
        // RecyclerView found in that order is the dialog's list.
        val rows = generateSequence(listOf<View>(root)) { level -> level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<RecyclerView>().first()
        assertEquals(listOf("New playlist", "My favorites", "Road"), rowTexts(rows))
        rows.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        // The Rock folder's two songs are compared sorted, since their stored order is not part of
        // the check.
        assertEquals(listOf("Alpha", "Beta"), repository.storedPlaylists().single { it.playlistEntity.playlistName == "Road" }.songs.map { it.title }.sorted())
    }

    @Test
    fun aDeletedSongLeavesTheQueueTheLibraryAndTheBrowsersListOnceTheUserAllows() {
        val songs = browser.viewModel.repository.songs()
        // The whole library is queued and playing from position 0, so the deleted song is in the
        // queue.
        MusicPlayerRemote.openQueue(0, songs, true)
        // The Jazz folder lists files by file name, so the row is "Gamma.mp3".
        browser.setCurrentDirectory(File(Environment.getExternalStorageDirectory(), "Music/Jazz"))
        rowMenu("Gamma.mp3").performIdentifierAction(R.id.action_delete_from_device, 0)
        val delete = dialog("DELETE_SONGS")
        (delete.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // The system's dialog: the user allows, and the media store deletes the file.
        assertTrue(answerDeleteRequest(controller))
        assertFalse(File(songs.first { it.title == "Gamma" }.data).exists())
        assertEquals(listOf("Alpha", "Beta"), MusicPlayerRemote.playingQueue.map { it.title }.sorted())
        assertSoon(listOf("Alpha", "Beta")) { browser.viewModel.songs.value!!.map { it.title }.sorted() }
        // Jazz held only Gamma, so the browser's list ends up empty.
        assertSoon(emptyList<String>()) { rowTexts(browser.requireView().findViewById(R.id.recyclerView)) }
        assertFalse(delete.isAdded)
    }
}
