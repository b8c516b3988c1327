/*
 * Tests the default now-playing screen, PlayerFragmentNew, with its compact player, tab pager,
 * favourite controls and queue page. The Config qualifiers give a phone-sized screen. Each test
 * builds MainActivity with a bound service and queues songs registered with ShadowMediaPlayer. It
 * expands the panel by tapping the compact player where it needs to, then reads views in the
 * player and its playbackControlsFragment child. Favourite state is read from the repository's
 * roomRepository taken from Koin. Results that arrive later are polled with assertSoon. One test
 * sets SONG_CLICK_COUNT to 3 so the unlock dialog holds back playback.
 */
package code.name.monkey.retromusic.fragments.player.normal

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.dialogs.DialogUnlockTheme
import code.name.monkey.retromusic.fragments.player.home.HomePlayerFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.repository.RealRepository
import com.google.android.material.tabs.TabLayout
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import util.PreferenceUtil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp") // a phone's height: the player above the banner
class NowPlayingScreenTest {
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Registers the path with the shadow player so preparing it succeeds, and builds a Song with
     * an id-based title and artist.
     */
    private fun song(id: Long): Song {
        val path = "/storage/music/now$id.mp3"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(600_000, 0))
        return Song(id, "Song $id", 1, 2020, 600_000, path, 0, 10 + id, 100, 20 + id, "Album", 1, "Artist $id", null, null)
    }

    @Before
    fun setUp() {
        TestDevice.seedSongs()
        TestDevice.bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    @Test
    fun panelHoldsTheCompactPlayerAndTheNowPlayingScreenWithItsTabs() {
        val activity = controller.get()
        MusicPlayerRemote.openQueue(0, listOf(song(1), song(2)), true)
        settle()
        // The compact player must show the current song as soon as the queue opens, before the
        // panel is expanded.
        val compact = activity.supportFragmentManager.findFragmentById(R.id.miniPlayerFragment) as HomePlayerFragment
        assertEquals("Song 1", compact.requireView().findViewById<TextView>(R.id.title).text.toString())

        activity.findViewById<View>(R.id.miniPlayerFragment).performClick()
        settle()
        val player = activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as PlayerFragmentNew
        val view = player.requireView()
        val tabs = view.findViewById<TabLayout>(R.id.tabLayout)
        val pager = view.findViewById<ViewPager2>(R.id.viewPager2)
        // The tabs are polled until there are three. The pager must start on index 1, not on the
        // queue page at index 0.
        TestDevice.assertSoon(3) { settle(); tabs.tabCount }
        assertEquals(1, pager.currentItem)
        assertEquals("Song 1", view.findViewById<TextView>(R.id.title).text.toString())
        view.findViewById<View>(R.id.playPauseButton).performClick()
        assertFalse(MusicPlayerRemote.isPlaying())

        // The queue tab shows the queue page: the current song's place and the queue's length.
        tabs.getTabAt(0)!!.select()
        settle()
        assertEquals(0, pager.currentItem)
        // The queue page shows 2 songs in total, and the current song's place is 1-based, so index
        // 0 reads "1".
        TestDevice.assertSoon("2") { settle(); view.findViewById<TextView>(R.id.tvTotalSong).text.toString() }
        assertEquals("1", view.findViewById<TextView>(R.id.tvPosCurrentSongPlaying).text.toString())
    }

    @Test
    fun fromTheThirdStartedSongTheUnlockDialogAsksFirst() {
        val activity = controller.get()
        // commit() writes synchronously, so the count is stored before playback is requested
        // below.
        PreferenceUtil.sharedPreferences.edit().putInt("SONG_CLICK_COUNT", 3).commit()
        // Emptying the queue first lets the empty check below show that playback waited for the
        // dialog.
        MusicPlayerRemote.clearQueue()
        settle()
        val player = activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as PlayerFragmentNew
        player.playFromList(0, listOf(song(1)))
        settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogUnlockTheme") as DialogUnlockTheme
        assertTrue(MusicPlayerRemote.playingQueue.isEmpty())
        // Skipping the unlock through the dialog's listener lets the held song start.
        dialog.listener!!.onUnlockSkipped()
        settle()
        assertEquals("Song 1", MusicPlayerRemote.currentSong.title)
    }

    @Test
    fun favouriteButtonAddsTheSongToFavouritesAndASecondTapRemovesIt() {
        val activity = controller.get()
        MusicPlayerRemote.openQueue(0, listOf(song(1)), true)
        settle()
        activity.findViewById<View>(R.id.miniPlayerFragment).performClick()
        settle()
        val player = activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as PlayerFragmentNew
        // The controls are a child of the player fragment, so they are found through its
        // childFragmentManager.
        val controls = player.childFragmentManager.findFragmentById(R.id.playbackControlsFragment) as PlayerPlaybackControlsFragmentNew
        val favorite = controls.requireView().findViewById<View>(R.id.btnFavorite)
        val repository = GlobalContext.get().get<RealRepository>()
        favorite.performClick()
        // The stored favourite flag is polled until it turns true, and after the second tap until
        // it turns false.
        TestDevice.assertSoon(true) { settle(); repository.roomRepository.isFavoriteSong(1) }
        favorite.performClick()
        TestDevice.assertSoon(false) { settle(); repository.roomRepository.isFavoriteSong(1) }
    }

    @Test
    fun thePlayerMenusFavouriteChangesTheHeartAtOnceBothWays() {
        val activity = controller.get()
        MusicPlayerRemote.openQueue(0, listOf(song(1)), true)
        settle()
        // The compact player's menu and the full player's heart must stay in step. The heart is
        // identified by the resource its drawable was created from.
        val menu = (activity.supportFragmentManager.findFragmentById(R.id.miniPlayerFragment) as HomePlayerFragment).toolbar.menu
        val player = activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as PlayerFragmentNew
        val controls = player.childFragmentManager.findFragmentById(R.id.playbackControlsFragment) as PlayerPlaybackControlsFragmentNew
        val heart = controls.requireView().findViewById<ImageView>(R.id.btnFavorite)
        menu.performIdentifierAction(R.id.action_toggle_favorite, 0)
        // No settle() is called in this block, so the heart must change without further pending
        // work.
        TestDevice.assertSoon(R.drawable.ic_favorite) { shadowOf(heart.drawable).createdFromResId }
        menu.performIdentifierAction(R.id.action_toggle_favorite, 0)
        TestDevice.assertSoon(R.drawable.ic_favorite_border) { shadowOf(heart.drawable).createdFromResId }
    }

    @Test
    fun queueTabsClearEmptiesTheQueueAfterItsDeleteButton() {
        val activity = controller.get()
        MusicPlayerRemote.openQueue(0, listOf(song(1), song(2)), true)
        settle()
        activity.findViewById<View>(R.id.miniPlayerFragment).performClick()
        settle()
        val player = activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer) as PlayerFragmentNew
        val tabs = player.requireView().findViewById<TabLayout>(R.id.tabLayout)
        TestDevice.assertSoon(3) { settle(); tabs.tabCount }
        tabs.getTabAt(0)!!.select()
        settle()
        // The clear button only opens a confirmation, so the queue still holds 2 songs until its
        // delete button is tapped.
        player.requireView().findViewById<View>(R.id.imgClearAllQueue).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(2, MusicPlayerRemote.playingQueue.size)
        dialog.findViewById<View>(R.id.btnDeleteListQueue).performClick()
        settle()
        assertTrue(MusicPlayerRemote.playingQueue.isEmpty())
        // Deleting also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }
}
