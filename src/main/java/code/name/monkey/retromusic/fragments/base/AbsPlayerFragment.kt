package code.name.monkey.retromusic.fragments.base

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.listeners3.NextTrackClickListener
import app.listeners3.PlaybackControlClickListener
import app.support.AppHelpers
import androidx.lifecycle.ViewModelProvider
import code.name.monkey.retromusic.activities.DriveModeActivity
import code.name.monkey.retromusic.activities.ShareInstagramStory
import code.name.monkey.retromusic.activities.tageditor.SongTagEditorActivity
import code.name.monkey.retromusic.fragments.LibraryViewModel
import code.name.monkey.retromusic.fragments.lyrics.LyricsViewModel
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.PreferenceUtil

/**
 * A player: shows the current song and handles its toolbar's menu. A play/pause button
 * (playPauseButton) and a next button (nextButton) in its layout drive the music service, and the
 * play/pause button shows whether a song plays.
 */
abstract class AbsPlayerFragment(@LayoutRes layout: Int) : AbsMusicServiceFragment(layout),
    Toolbar.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {

    abstract val toolbar: Toolbar

    /** The player's place among the players the user picks from. */
    open val playerPosition: Int
        get() = defaultPosition

    open val defaultPosition: Int
        get() = -1

    /** True while the player fills the screen. */
    open val isExpanded: Boolean
        get() = false

    /** The activity that shows this player. */
    val playerActivity: FragmentActivity
        get() = requireActivity()

    private val libraryViewModel: LibraryViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.playPauseButton)?.setOnClickListener(PlaybackControlClickListener(1))
        view.findViewById<View>(R.id.nextButton)?.setOnClickListener(NextTrackClickListener())
        updatePlayPauseButton()
    }

    /** The service may have connected before this view existed; the player shows its state now. */
    override fun onResume() {
        super.onResume()
        updatePlayPauseButton()
        if (MusicPlayerRemote.musicService != null) onServiceConnected()
    }

    override fun onPlayStateChanged() {
        updatePlayPauseButton()
    }

    override fun onFavoriteStateChanged() {
        onSongChanged(MusicPlayerRemote.currentSong)
    }

    /** Something about song changed, e.g. whether it is a favourite. */
    open fun onSongChanged(song: Song) {}

    /** True when the player fills the whole screen, under the status bar. */
    open fun isFullscreen(): Boolean = false

    /** The colour of the player's controls and toolbar icons. */
    open fun getControlNormalColor(): Int = AppHelpers.getFragmentControlNormalColor(this)

    /** The menu the player's toolbar shows; 0 for none. */
    open fun getMenuResId(): Int = R.menu.menu_player

    /** The player's dialog went away. */
    open fun onDismiss() {}

    /** Looks whether the current song has lyrics. */
    open fun checkLyricsSafely() {}

    /** Shows the rewarded ad that unlocks a gated action. */
    open fun showRewardAd() {}

    /** Plays dataSet from songPosition. */
    open fun playFromList(songPosition: Int, dataSet: List<Song>) {
        MusicPlayerRemote.openQueue(songPosition, dataSet, true)
    }

    /** The activity's lyrics model, shared with the lyrics page. */
    fun getLyricsViewModel(): LyricsViewModel = ViewModelProvider(requireActivity())[LyricsViewModel::class.java]

    /** Checks the menu's favourite item when the current song is a favourite. */
    fun updateIsFavorite() {
        if (view == null) return
        val item = toolbar.menu.findItem(R.id.action_toggle_favorite) ?: return
        val songId = MusicPlayerRemote.currentSong.id
        viewLifecycleOwner.lifecycleScope.launch {
            val favorite = withContext(Dispatchers.IO) { libraryViewModel.isFavoriteSong(songId) }
            item.isChecked = favorite
        }
    }

    /** Adds the current song to Favorites, or takes it out when it is there, and announces the change. */
    private fun toggleFavorite() {
        val song = MusicPlayerRemote.currentSong
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { libraryViewModel.toggleFavorite(song) }
            requireContext().sendBroadcast(Intent("code.name.monkey.retromusic.favoritestatechanged"))
            updateIsFavorite()
        }
    }

    private fun updatePlayPauseButton() =
        AbsPlayerControlsFragment.showPlayState(view?.findViewById(R.id.playPauseButton))

    /**
     * now_playing opens the playing queue, action_sleep_timer the sleep timer, action_toggle_favorite
     * adds the song to Favorites or takes it out, action_drive_mode and action_share_story open drive
     * mode and the story card of the song, action_toggle_lyrics flips whether the player shows lyrics.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.now_playing -> {
                BaseFragmentUtils.showPlayingQueue(requireActivity())
                true
            }
            R.id.action_sleep_timer -> {
                BaseFragmentUtils.openSleepTimer(requireActivity())
                true
            }
            R.id.action_toggle_favorite -> {
                toggleFavorite()
                true
            }
            R.id.action_drive_mode -> {
                startActivity(Intent(requireContext(), DriveModeActivity::class.java))
                true
            }
            R.id.action_share_story -> {
                startActivity(Intent(requireContext(), ShareInstagramStory::class.java))
                true
            }
            R.id.action_toggle_lyrics -> {
                val show = !PreferenceUtil.isShowLyrics()
                PreferenceUtil.sharedPreferences.edit { putBoolean("show_lyrics", show) }
                item.isChecked = show
                true
            }
            R.id.action_tag_editor -> {
                startActivity(Intent(requireContext(), SongTagEditorActivity::class.java).putExtra(SongTagEditorActivity.EXTRA_SONG, MusicPlayerRemote.currentSong))
                true
            }
            else -> false
        }
    }
}
