/*
 * Runs the alternative now-playing skins and their shared controls against a music service bound
 * under Robolectric. setUp registers two song paths with ShadowMediaPlayer so the shadow player
 * can prepare them. It then queues both songs, so every test begins with Song 1 at position 0.
 * Tests place a skin into playerFragmentContainer with show(), or pick it through the settings
 * list. They tap its buttons and menu items and check the resulting service state through
 * MusicPlayerRemote. tearDown tears the activity down and stops Koin, so the next test's context
 * starts clean.
 */
package code.name.monkey.retromusic.fragments.player

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.ListPreference
import androidx.recyclerview.widget.RecyclerView
import app.support.AppHelpers
import code.name.monkey.retromusic.activities.DriveModeActivity
import code.name.monkey.retromusic.activities.ShareInstagramStory
import code.name.monkey.retromusic.dialogs.SleepTimerDialog
import code.name.monkey.retromusic.fragments.player.home.HomePlayerFragment
import code.name.monkey.retromusic.fragments.settings.NowPlayingSettingsFragment
import code.name.monkey.retromusic.repository.RealRepository
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import code.name.monkey.retromusic.TestDevice
import code.name.monkey.retromusic.TestDevice.settle
import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils
import code.name.monkey.retromusic.fragments.player.card.CardFragment
import code.name.monkey.retromusic.fragments.player.color.ColorFragment
import code.name.monkey.retromusic.fragments.player.color.ColorPlaybackControlsFragment
import code.name.monkey.retromusic.fragments.player.gradient.GradientPlayerFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.service.MusicService
import com.google.android.material.slider.Slider
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PlayerSkinsTest {
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * Registers the path with the shadow player before returning, so preparing this data source
     * succeeds. Ids 1 and 2 give distinct titles and artists, e.g. "Song 2" and "Artist 2".
     */
    private fun song(id: Long): Song {
        val path = "/storage/music/skin$id.mp3"
        // MediaInfo(600_000, 0) is a duration of 600 000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(600_000, 0))
        return Song(id, "Song $id", 1, 2020, 600_000, path, 0, 10 + id, 100, 20 + id, "Album", 1, "Artist $id", null, null)
    }

    @Before
    fun setUp() {
        TestDevice.seedSongs()
        TestDevice.bindMusicService()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // Both songs are queued and playback starts at index 0, so next and previous have a
        // neighbour to move to.
        MusicPlayerRemote.openQueue(0, listOf(song(1), song(2)), true)
        settle()
    }

    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        stopKoin()
    }

    private fun <T : Fragment> show(fragment: T): T {
        controller.get().supportFragmentManager.beginTransaction()
            .replace(R.id.playerFragmentContainer, fragment).commitNow()
        settle()
        return fragment
    }

    @Test
    fun controlsShowTheSongAndDriveTheService() {
        val controls = show(ColorPlaybackControlsFragment())
        val view = controls.requireView()
        assertEquals("Song 1", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Artist 1", view.findViewById<TextView>(R.id.text).text.toString())

        // The first tap pauses because setUp left the song playing, and the second tap resumes it.
        view.findViewById<View>(R.id.playPauseButton).performClick()
        assertFalse(MusicPlayerRemote.isPlaying())
        view.findViewById<View>(R.id.playPauseButton).performClick()
        assertTrue(MusicPlayerRemote.isPlaying())

        // Next moves to index 1, and the title follows it after settle().
        view.findViewById<View>(R.id.nextButton).performClick()
        settle()
        assertEquals(1, MusicPlayerRemote.position)
        assertEquals("Song 2", view.findViewById<TextView>(R.id.title).text.toString())
        view.findViewById<View>(R.id.previousButton).performClick()
        settle()
        assertEquals(0, MusicPlayerRemote.position)

        val repeat = view.findViewById<ImageButton>(R.id.repeatButton)
        // An alpha of 0.5 marks repeat off; one tap moves to repeat all, which is drawn at full
        // alpha.
        assertEquals(0.5f, repeat.alpha)
        repeat.performClick()
        // The new mode is told for a moment.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.llNotifyRepeatShuffle).visibility)
        assertEquals("Repeat all", view.findViewById<TextView>(R.id.tvNotifyRepeatShuffle).text.toString())
        settle()
        assertEquals(View.GONE, view.findViewById<View>(R.id.llNotifyRepeatShuffle).visibility)
        assertEquals(MusicService.REPEAT_MODE_ALL, MusicPlayerRemote.repeatMode)
        assertEquals(1f, repeat.alpha)

        // Shuffle is turned on by a single tap and is likewise drawn at full alpha.
        view.findViewById<View>(R.id.shuffleButton).performClick()
        settle()
        assertEquals(MusicService.SHUFFLE_MODE_SHUFFLE, MusicPlayerRemote.shuffleMode)
        assertEquals(1f, view.findViewById<View>(R.id.shuffleButton).alpha)

        // Pausing first keeps the position at the seek target, so the slider must read exactly
        // 1500.
        MusicPlayerRemote.pauseSong()
        MusicPlayerRemote.seekTo(1500)
        settle()
        assertEquals(1500f, view.findViewById<Slider>(R.id.progressSlider).value)
    }

    @Test
    fun playerShowsTheSongOnItsToolbarWithTheMenu() {
        val player = show(CardFragment())
        // toolbar is the skin's own property, and its title must be the current song.
        val toolbar = player.toolbar
        assertEquals("Song 1", toolbar.title.toString())
        assertNotNull(toolbar.menu.findItem(R.id.now_playing))
        player.requireView().findViewById<View>(R.id.playPauseButton).performClick()
        assertFalse(MusicPlayerRemote.isPlaying())
        // The lyrics item flips the stored setting.
        val lyrics = toolbar.menu.findItem(R.id.action_toggle_lyrics)
        // onMenuItemClick returns true for a handled item, and the lyrics item must then be
        // checked.
        assertTrue(player.onMenuItemClick(lyrics))
        assertTrue(lyrics.isChecked)

        val color = show(ColorFragment())
        // For ColorFragment, the toolbar property must be the very toolbar held by its binding.
        assertEquals(color.binding!!.toolbar, color.toolbar)
        assertEquals("Song 1", (color.toolbar as Toolbar).title.toString())
    }

    @Test
    fun compactPlayersMenuItemsDoTheirJobs() {
        val activity = controller.get()
        // The menu belongs to the compact player that sits in miniPlayerFragment.
        val menu = (activity.supportFragmentManager.findFragmentById(R.id.miniPlayerFragment) as HomePlayerFragment).toolbar.menu
        // performIdentifierAction runs the item as if it were chosen, and settle() lets its effect
        // land before the check.
        fun tap(id: Int) = menu.performIdentifierAction(id, 0).also { settle() }
        tap(R.id.now_playing)
        assertEquals(R.id.playing_queue_fragment, AppHelpers.findNavController(activity).currentDestination!!.id)
        tap(R.id.action_sleep_timer)
        // The sleep timer opens as a dialog fragment under the tag SLEEP_TIMER.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("SLEEP_TIMER") is SleepTimerDialog)

        val repository = GlobalContext.get().get<RealRepository>()
        tap(R.id.action_toggle_favorite)
        // Favourite acts on song id 1. Both the stored flag and the item's check mark must turn
        // true, polled until they agree.
        TestDevice.assertSoon(true) { settle(); repository.roomRepository.isFavoriteSong(1) && menu.findItem(R.id.action_toggle_favorite).isChecked }
        tap(R.id.action_toggle_favorite)
        // The OR keeps the poll failing while either the store or the menu still shows favourite.
        TestDevice.assertSoon(false) { settle(); repository.roomRepository.isFavoriteSong(1) || menu.findItem(R.id.action_toggle_favorite).isChecked }

        tap(R.id.action_drive_mode)
        // nextStartedActivity takes the recorded intent off the shadow's list, so each check reads
        // the intent started by its own tap.
        assertEquals(DriveModeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        tap(R.id.action_share_story)
        assertEquals(ShareInstagramStory::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSkinPickedInSettingsIsTheNowPlayingScreen() {
        val activity = controller.get()
        val settings = NowPlayingSettingsFragment()
        // The settings screen is added over the activity's content, so its preference works with
        // the real player container underneath.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        val preference = settings.findPreference<ListPreference>("now_playing_screen_id")!!
        // Opens the list preference's dialog and taps the row whose text equals name. It checks
        // that the summary shows that name and returns whatever fragment now fills the player
        // container.
        fun pick(name: String): Fragment {
            preference.performClick()
            settle()
            val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.nowPlayingScreens)
            // indexOf gives -1 when no row has that text; the view-holder lookup then finds
            // nothing, and the !! stops the test.
            val row = TestDevice.rowTexts(list).indexOf(name)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            settle()
            assertEquals(name, preference.summary)
            return activity.supportFragmentManager.findFragmentById(R.id.playerFragmentContainer)!!
        }
        val card = pick("Card") as CardFragment
        // Picking Card stores the string "2" as the preference value.
        assertEquals("2", preference.value)
        card.requireView().findViewById<View>(R.id.playPauseButton).performClick()
        assertFalse(MusicPlayerRemote.isPlaying())
        card.requireView().findViewById<View>(R.id.nextButton).performClick()
        settle()
        assertEquals(1, MusicPlayerRemote.position)

        val gradient = pick("Gradient") as GradientPlayerFragment
        // Switching skins keeps the service state, so the new skin's title is already Song 2.
        assertEquals("Song 2", gradient.toolbar.title.toString())
        // The card's next went on playing: play/pause pauses.
        gradient.requireView().findViewById<View>(R.id.playPauseButton).performClick()
        assertFalse(MusicPlayerRemote.isPlaying())
        // Next from index 1, the last of the two songs, must land on index 0.
        gradient.requireView().findViewById<View>(R.id.nextButton).performClick()
        settle()
        assertEquals(0, MusicPlayerRemote.position)
    }

    @Test
    fun gradientPlayerFollowsProgress() {
        val player = show(GradientPlayerFragment())
        // Paused before seeking, so the slider must show exactly 2000.
        MusicPlayerRemote.pauseSong()
        MusicPlayerRemote.seekTo(2000)
        settle()
        assertEquals(2000f, player.requireView().findViewById<Slider>(R.id.progressSlider).value)
    }

    @Test
    fun playerMenuListsQueueLyricsAndEqualizer() {
        val activity = controller.get()
        // The player's menu lists the queue, the lyrics and the equalizer.
        BaseFragmentUtils.showPlayerMenu(activity)
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // The adapter count checks the three entries, and item 1 must read "Lyrics".
        assertEquals(3, dialog.listView.adapter.count)
        assertEquals("Lyrics", dialog.listView.adapter.getItem(1).toString())
    }
}
