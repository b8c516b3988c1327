/*
 * Drives the playlists tab of the main screen end to end under Robolectric, starting from three
 * seeded songs and a bound music service. Each test builds a MainActivity, switches tabs with a
 * view click, then reads the shown screen through the navigation host's primary fragment. Data
 * goes in through the Koin-held RealRepository or through the UI, and each test checks what the
 * rows show, which activities get started, the playing queue and the stored playlists. Every
 * controller a test starts is kept so teardown can close them all before Koin stops.
 */
package code.name.monkey.retromusic.fragments.playlists

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import code.name.monkey.retromusic.TestDevice.assertSoon
import code.name.monkey.retromusic.TestDevice.bindMusicService
import code.name.monkey.retromusic.TestDevice.seedSongs
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.TestDevice.rowTexts
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.playlist.AddSongToPlaylistActivity
import code.name.monkey.retromusic.activities.premium.PremiumActivity
import code.name.monkey.retromusic.ads.TemplateView
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.repository.RealRepository
import app.playlist.preview.PlaylistKey
import app.playlist.preview.PlaylistPreviewLoader
import com.bumptech.glide.Glide
import com.google.android.material.appbar.MaterialToolbar
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import config.Limits
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowToast
import playlist.adapter.PlaylistAdapter

@RunWith(RobolectricTestRunner::class)
class PlaylistsFragmentTest {
    /**
     * Each activity controller a test starts, in start order, so tearDown can close all of them.
     */
    private val controllers = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        seedSongs("Alpha", "Beta", "Gamma")
        bindMusicService()
    }

    @After
    fun tearDown() {
        // Closes the newest activity first. The add-songs screen from the first test is torn down
        // before the MainActivity that started it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    private fun shown(activity: MainActivity): Any? {
        // Each tab's screen is the primary navigation fragment of the NavHostFragment in
        // fragment_container. Callers cast the result to the screen they expect.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        return navHost.childFragmentManager.primaryNavigationFragment
    }

    @Test
    fun thePlaylistsTabListsThePlaylistsAndOpensOne() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers.add(controller)
        settle()
        val activity = controller.get()
        val repository = GlobalContext.get().get<RealRepository>()
        // The songs come from the setUp seed. first throws if "Beta" is missing.
        val beta = repository.songs().first { it.title == "Beta" }
        val road = repository.roomRepository.playlistByName("Road")
        repository.roomRepository.insertSongs(l_2.t(road, listOf(beta)))

        // Clicking the bottom bar's playlist item switches the tab.
        activity.findViewById<View>(R.id.action_playlist).performClick()
        settle()
        val playlists = shown(activity) as PlaylistsFragment
        val list = playlists.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Row 0 is the native ad; the home tab keeps its favourites as the playlist "Favorites"
        // (empty here).
        assertSoon(listOf("Favorites", "Road")) { rowTexts(list, R.id.title, from = 1) }
        // Rows start at 1 because of the ad row. Favorites holds no songs and Road holds Beta, so
        // the counts read 0 and 1.
        assertEquals(listOf("0 Songs • 0:00", "1 Songs • 0:00"), rowTexts(list, R.id.text, from = 1))
        assertTrue(playlists.adapter is PlaylistAdapter)
        // Adapter position 0 is the ad row, whose TemplateView must be visible.
        val ad = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TemplateView>(R.id.nativeAds)
        assertEquals(View.VISIBLE, ad.visibility)

        // Covers load through the playlists' own Glide loader.
        val cover = PlaylistKey(playlists.adapter!!.dataSet[2])
        // The cover model is built from the Road row: row 2 is dataSet index 2, with the ad in
        // dataSet slot 0. single() also fails if more than one loader is registered for the key.
        assertTrue(Glide.get(activity).registry.getModelLoaders(cover).single() is PlaylistPreviewLoader)

        // The menu button of a row selects it; the selection's "play next" queues its songs.
        val adapter = playlists.adapter!!
        // Clicking a row's menu icon starts action mode instead of opening a popup. While it runs,
        // that row's menu icon is hidden.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.menu).performClick()
        assertTrue(adapter.isInActionMode())
        rowTexts(list, R.id.title, from = 1)
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.menu).visibility)
        val queue = MusicPlayerRemote.playingQueue.map { it.title }.toMutableList()
        // The expected queue puts Beta right after the current song. With position 0, Beta goes to
        // index 1 and everything after it moves down one place.
        queue.add(MusicPlayerRemote.position + 1, "Beta")
        val mode = adapter.actionMode!!
        // The action item is invoked directly on the adapter with the live mode. Handling it ends
        // action mode.
        adapter.onActionItemClicked(mode, mode.menu.findItem(R.id.action_play_next))
        assertTrue(!adapter.isInActionMode())
        assertEquals(queue, MusicPlayerRemote.playingQueue.map { it.title })

        rowTexts(list, R.id.title, from = 1)
        // With action mode over, a plain click on the Road row opens its details screen.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        settle()
        val details = shown(activity) as PlaylistDetailsFragment
        assertEquals("Road", details.requireView().findViewById<MaterialToolbar>(R.id.toolbar).title)
        val songs = details.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Beta"), rowTexts(songs, R.id.title))

        // The add button opens the add-songs screen for this playlist.
        details.requireView().findViewById<View>(R.id.btnAddSong).performClick()
        // Both the target class and the PLAYLIST_NAME extra are checked, so the add screen knows
        // which playlist to fill.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AddSongToPlaylistActivity::class.java.name, started.component!!.className)
        assertEquals("Road", started.getStringExtra("PLAYLIST_NAME"))

        // Songs saved there show in the open playlist.
        val add = Robolectric.buildActivity(AddSongToPlaylistActivity::class.java, started).setup()
        // The started intent is reused to build the add screen, so it gets the same extra.
        controllers.add(add)
        settle()
        val picker = add.get().findViewById<RecyclerView>(R.id.recyclerView)
        // The picker lists the seeded songs in reverse order.
        assertSoon(listOf("Gamma", "Beta", "Alpha")) { rowTexts(picker, R.id.title) }
        // Gamma (row 0) and Alpha (row 2) are ticked. Beta, already in the playlist, is left
        // alone.
        picker.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        rowTexts(picker, R.id.title)
        picker.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        rowTexts(picker, R.id.title)
        assertEquals(true, picker.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<CheckBox>(R.id.checkbox).isChecked)
        // selectedSongs keeps Gamma before Alpha, which is both the tap order and the list order
        // here.
        assertEquals(listOf("Gamma", "Alpha"), add.get().mSongPlaylistAdapter.selectedSongs.map { it.title })
        add.get().findViewById<View>(R.id.btnSave).performClick()
        // Saving finishes the add screen straight away.
        assertTrue(add.get().isFinishing)
        settle()
        // The saved songs follow the existing Beta in selection order, and the open details list
        // picks them up without being reopened.
        assertSoon(listOf("Beta", "Gamma", "Alpha")) { rowTexts(songs, R.id.title) }
    }

    /** Taps the create button and, when the name dialog opens, enters name and taps create. */
    private fun create(playlists: PlaylistsFragment, name: String): Boolean {
        // The create button only shows the name dialog while the playlist count is under the
        // limit.
        playlists.requireView().findViewById<View>(R.id.btnCreateNewPlaylist).performClick()
        settle()
        // If no dialog fragment carries the tag, the create button showed no dialog, and the
        // helper returns false.
        val dialog = (playlists.childFragmentManager.findFragmentByTag("ShowCreatePlaylistDialog") as? DialogFragment
            ?: return false).dialog as AlertDialog
        // A depth-first search of the view tree that returns the first EditText it finds, or null.
        fun edit(view: View): EditText? = view as? EditText ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { edit(it) }
        // The !! throws if the dialog has no text field.
        edit(dialog.window!!.decorView)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        return true
    }

    @Test
    fun theCreateButtonMakesANamedPlaylistUntilTheLimitIsReached() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers.add(controller)
        settle()
        val activity = controller.get()
        activity.findViewById<View>(R.id.action_playlist).performClick()
        settle()
        val playlists = shown(activity) as PlaylistsFragment
        val list = playlists.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A blank name still opens the dialog, so this returns true, but no row is added, as the
        // next assertion shows.
        assertTrue(create(playlists, "  "))
        assertTrue(create(playlists, "Road"))
        assertSoon(listOf("Favorites", "Road")) { rowTexts(list, R.id.title, from = 1) }

        val room = GlobalContext.get().get<RealRepository>().roomRepository
        (3..Limits.maxPlaylists).forEach { room.playlistByName("List $it") }
        // Room now holds Favorites, Road and "List 3" through "List max". If maxPlaylists were 10,
        // that is 2 + 8 = 10 playlists, exactly the limit.
        settle()
        // At the limit the create button shows no dialog, so create returns false.
        assertTrue(!create(playlists, "One more"))
        // The toast text is the limit message with the number appended. With a limit of 10 it ends
        // in "10".
        assertEquals(activity.getString(R.string.txt_limitation_of_playlist) + Limits.maxPlaylists, ShadowToast.getTextOfLatestToast())
        // The refused attempt stored nothing, so the count stays at the limit.
        assertEquals(Limits.maxPlaylists, room.playlists().value!!.size)
    }

    @Test
    fun theGridButtonSwitchesTheLayoutAndThePremiumButtonOpensPremium() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controllers.add(controller)
        settle()
        val activity = controller.get()
        activity.findViewById<View>(R.id.action_playlist).performClick()
        settle()
        val view = (shown(activity) as PlaylistsFragment).requireView()
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Each click of ivGrid toggles the list between a GridLayoutManager and a non-grid layout.
        view.findViewById<View>(R.id.ivGrid).performClick()
        assertTrue(list.layoutManager is GridLayoutManager)
        view.findViewById<View>(R.id.ivGrid).performClick()
        assertTrue(list.layoutManager !is GridLayoutManager)
        // The premium button starts PremiumActivity. Only the component class is checked.
        view.findViewById<View>(R.id.btnPremium).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutANameOrSongsSaveOnlyCloses() {
        // The intent has no PLAYLIST_NAME extra and nothing gets selected.
        val intent = Intent(RuntimeEnvironment.getApplication(), AddSongToPlaylistActivity::class.java)
        val add = Robolectric.buildActivity(AddSongToPlaylistActivity::class.java, intent).setup()
        controllers.add(add)
        settle()
        add.get().findViewById<View>(R.id.btnSave).performClick()
        assertTrue(add.get().isFinishing)
        // With no name and no songs, saving finishes the screen and writes nothing, so the Room
        // playlist list stays empty.
        assertEquals(emptyList<Any>(), GlobalContext.get().get<RealRepository>().roomRepository.playlists().value)
    }
}
