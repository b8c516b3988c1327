/*
 * Exercises the now-playing bottom sheet and its lyrics and cover pages against a bound music
 * service. setUp seeds songs, binds the service and starts MainActivity. It also builds one Song
 * whose data path is Music/panel.mp3 under external storage. Tests queue that song through
 * MusicPlayerRemote, then read the sheet state, the views and the navigation destination that
 * follow. The lyrics tests write a .lrc file at the song's path with its extension swapped. show()
 * puts a single page into the player container so it can be checked on its own.
 */
package code.name.monkey.retromusic.fragments.player

import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.support.AppHelpers
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.lyrics.LyricsFragment
import code.name.monkey.retromusic.fragments.lyrics.LyricsViewModel
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.lyrics.LrcView
import code.name.monkey.retromusic.model.Song
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lutech.musicplayer.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NowPlayingPanelTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var song: Song

    @Before
    fun setUp() {
        TestDevice.seedSongs("panel")
        TestDevice.bindMusicService()
        // Lyrics files are named from this path: Music/panel.mp3 becomes Music/panel.lrc in the
        // tests below.
        val path = File(Environment.getExternalStorageDirectory(), "Music/panel.mp3").path
        // The title "Panel song" is what the lyrics screen must later show in its title view.
        song = Song(1, "Panel song", 1, 2020, 600_000, path, 0, 10, 100, 20, "Album", 1, "Artist", null, null)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    /**
     * Replaces whatever sits in playerFragmentContainer with the given fragment. commitNow makes
     * its view exist on return, and settle() lets the fragment's pending work run before the
     * caller queries it.
     */
    private fun <T : Fragment> show(fragment: T): T {
        controller.get().supportFragmentManager.beginTransaction()
            .replace(R.id.playerFragmentContainer, fragment).commitNow()
        settle()
        return fragment
    }

    @Test
    fun panelShowsWhileSongsAreQueuedAndSlidesOverTheTabs() {
        val activity = controller.get()
        // Nothing queued: no panel.
        MusicPlayerRemote.clearQueue()
        settle()
        // The sheet is hidden while the queue is empty and must turn collapsed once a song is
        // queued.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheetBehavior.state)

        MusicPlayerRemote.openQueue(0, listOf(song), true)
        settle()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.state)

        // A tap on the compact player brings the now-playing screen up over the bottom navigation.
        activity.findViewById<View>(R.id.miniPlayerFragment).performClick()
        settle()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.bottomSheetBehavior.state)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavigationView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.miniPlayerFragment).visibility)

        // Collapsing must bring back both the bottom navigation and the compact player that
        // expanding hid.
        activity.collapsePanel()
        settle()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.state)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavigationView).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.miniPlayerFragment).visibility)

        MusicPlayerRemote.clearQueue()
        settle()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, activity.bottomSheetBehavior.state)
    }

    @Test
    fun lyricsPageReadsTheSongsLyricsAgainWhenAskedTo() {
        MusicPlayerRemote.openQueue(0, listOf(song), true)
        settle()
        val page = show(CoverLyricsVer51Fragment())
        val lyricsView = page.requireView().findViewById<EditText>(R.id.lyricsView1)
        val addLyrics = page.requireView().findViewById<View>(R.id.btnAddLyrics)
        // Each try calls settle() before reading the text, so pending work can run between the
        // checks assertSoon makes.
        TestDevice.assertSoon("No lyrics found") { settle(); lyricsView.text.toString() }
        // With no lyrics the add-lyrics button is visible; once lyrics are found it must be gone.
        assertEquals(View.VISIBLE, addLyrics.visibility)

        // Lyrics put beside the song show once the player asks for them again.
        File(song.data.removeSuffix(".mp3") + ".lrc").writeText("[00:01.00]First line")
        // The view model comes from the activity's ViewModelProvider, so this is the
        // activity-scoped instance.
        ViewModelProvider(controller.get())[LyricsViewModel::class.java].updateLyrics(song)
        TestDevice.assertSoon("[00:01.00]First line") { settle(); lyricsView.text.toString() }
        assertEquals(View.GONE, addLyrics.visibility)
    }

    @Test
    fun lyricsButtonAndSyncedLyricsButtonOpenTheLyricsScreen() {
        val activity = controller.get()
        // Two timed lines at 0 s and 2 s, so the lrc view must end up with two entries.
        File(song.data.removeSuffix(".mp3") + ".lrc").writeText("[00:00.00]First line\n[00:02.00]Second line")
        MusicPlayerRemote.openQueue(0, listOf(song), false)
        settle()
        activity.findViewById<View>(R.id.miniPlayerFragment).performClick()
        settle()
        // The show-lyrics button lives in the expanded player's child playbackControlsFragment,
        // which is looked up through the player's own fragment manager.
        val player = activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer)!!
        player.childFragmentManager.findFragmentById(R.id.playbackControlsFragment)!!.requireView()
            .findViewById<View>(R.id.btnShowLyrics).performClick()
        settle()
        // The player slides down and the lyrics screen shows the song's timed lyrics as it plays.
        val navController = AppHelpers.findNavController(activity)
        assertEquals(R.id.lyrics_fragment, navController.currentDestination!!.id)
        // Opening lyrics also collapses the sheet, so the lyrics destination is not hidden under
        // the player.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.bottomSheetBehavior.state)
        // single() also asserts that the activity holds exactly one nav host.
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val lyrics = navHost.childFragmentManager.primaryNavigationFragment as LyricsFragment
        assertEquals("Panel song", lyrics.requireView().findViewById<TextView>(R.id.title).text.toString())
        val lrcView = lyrics.requireView().findViewById<LrcView>(R.id.lyricsView)
        TestDevice.assertSoon(2) { settle(); lrcView.entries.size }
        // 2500 ms falls after the 2 s line, so the current line must be index 1, the second line.
        MusicPlayerRemote.seekTo(2500)
        settle()
        assertEquals(1, lrcView.currentLine)

        // The lyrics page's dialog: its synced-lyrics button opens the same screen.
        navController.popBackStack()
        val page = show(CoverLyricsVer51Fragment())
        CoverLyricsVer51Fragment.onAddLyricsClick(page)
        // The dialog is polled until the latest one is an AlertDialog, because it shows only after
        // pending work has run.
        TestDevice.assertSoon(true) { settle(); ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals(R.id.lyrics_fragment, navController.currentDestination!!.id)
    }

    @Test
    fun coverPageSpinsTheDiscOnlyWhilePlaying() {
        MusicPlayerRemote.openQueue(0, listOf(song), true)
        settle()
        val page = show(PlayerAlbumCoverVer51Fragment())
        val cover = page.requireView().findViewById<View>(R.id.imgAvatarSong)
        // An animation on the cover marks the spinning disc; pausing must remove it, leaving null.
        assertEquals(true, cover.animation != null)
        MusicPlayerRemote.pauseSong()
        settle()
        assertEquals(null, cover.animation)
    }
}
