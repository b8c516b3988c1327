/*
 * Runs the player screen's playback controls: it binds the layout in onViewCreated, gives the base
 * class its buttons, slider and time labels through the overrides, and registers itself as the
 * host MainActivity's playbackControlsListener. Listener callbacks and onServiceConnected redraw
 * the controls from MusicPlayerRemote, while the favourite icon is looked up through the shared
 * LibraryViewModel on a background coroutine. Button taps go to companion functions, which log
 * analytics, toggle the favourite, or collapse the player sheet and navigate to the equalizer or
 * lyrics screens. The binding exists only between onViewCreated and onDestroyView, so the
 * accessors and update methods that read binding must run inside that window.
 */
package code.name.monkey.retromusic.fragments.player.normal

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navOptions

import app.callbacks2.AnalyticsEvents
import app.callbacks2.PlayerSetup
import app.support.AppHelpers
import app.ui.binding.PlayerPlaybackControlsNewBinding

import callbacks.PlaybackControlsListener

import code.name.monkey.retromusic.activities.MainActivity
import code.name.monkey.retromusic.activities.SongTitleClickListener
import code.name.monkey.retromusic.activities.theme.ThemeActivity
import code.name.monkey.retromusic.fragments.LibraryViewModel
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils
import code.name.monkey.retromusic.helper.MusicPlayerRemote

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.musicplayer.R

import handlers.PlayPauseClickHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.listeners3.MiscClickListener as SongTextClickListener

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PlayerPlaybackControlsFragmentNew : AbsPlayerControlsFragment(R.layout.fragment_player_playback_controls_new), PlaybackControlsListener {

    private val libraryViewModel: LibraryViewModel by sharedViewModel()
    private var _binding: PlayerPlaybackControlsNewBinding? = null
    /**
     * Throws a NullPointerException when _binding is null, so every accessor override below fails
     * if the base class calls it before onViewCreated or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun shuffleButton(): ImageButton {
        return binding.shuffleButton
    }

    override fun repeatButton(): ImageButton {
        return binding.repeatButton
    }

    override fun notifyRepeatShuffleText(): TextView {
        return binding.tvNotifyRepeatShuffle
    }

    override fun notifyRepeatShuffleLayout(): LinearLayoutCompat {
        return binding.llNotifyRepeatShuffle
    }

    override fun previousButton(): ImageButton {
        return binding.previousButton
    }

    override fun nextButton(): ImageButton {
        return binding.nextButton
    }

    override fun progressSlider(): Slider {
        return binding.progressSlider
    }

    override fun songCurrentProgress(): TextView {
        return binding.songCurrentProgress
    }

    override fun songTotalTime(): TextView {
        return binding.songTotalTime
    }

    override fun onFavoriteStateChanged() {
        updateIsFavorite(false)
    }

    override fun onFavoriteToggled() {
        updateIsFavorite(true)
    }

    /**
     * A track change affects both the labels and the favourite state, so both are refreshed.
     */
    override fun onPlayingMetaChanged() {
        updateSongInfo()
        updateIsFavorite(false)
    }

    override fun onRepeatModeChanged() {
        updateRepeatState()
    }

    override fun onShuffleModeChanged() {
        updateShuffleState()
    }

    override fun onPlayStateChanged() {
        updatePlayPauseButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come first, because every later line and every callback reads binding.
        _binding = PlayerPlaybackControlsNewBinding.bind(view)
        binding.playPauseButton.setOnClickListener(PlayPauseClickHandler(this, 6))

        // Selecting the title and artist views lets a marquee ellipsize, if the layout sets one,
        // scroll long text.
        binding.title.isSelected = true
        binding.text.isSelected = true

        // A nullable cast, not a safe cast: a null context gives null, but any other host than
        // MainActivity throws ClassCastException here.
        val mainActivity = context as MainActivity?

        mainActivity?.playbackControlsListener = this

        binding.title.setOnClickListener(SongTitleClickListener(this, 8))
        binding.text.setOnClickListener(SongTextClickListener(this, 5))
        binding.btnShowLyrics.setOnClickListener { goToLyrics(this) }
        binding.btnFavorite.setOnClickListener { onFavoriteClick(this) }
        binding.btnTheme.setOnClickListener { onThemeClick(this) }
        binding.btnOpenEqualizer.setOnClickListener { onEqualizerClick(this) }
    }

    /**
     * Reads isPlaying at call time: the pause icon shows while playing, the play icon otherwise.
     */
    private fun updatePlayPauseButton() {
        if (MusicPlayerRemote.isPlaying()) {
            binding.playPauseButton.setImageResource(R.drawable.ic_pause_music_ver51)
        } else {
            binding.playPauseButton.setImageResource(R.drawable.ic_play_music_ver51)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clean up binding reference to avoid leaks
        _binding = null
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Redraws every control from MusicPlayerRemote in one pass, making the same updates the
     * individual callbacks make.
     */
    override fun onServiceConnected() {
        updatePlayPauseButton()
        updateRepeatState()
        updateShuffleState()
        updateSongInfo()
        updateIsFavorite(false)
    }

    private fun updateSongInfo() {
        // Title goes to the title view and artistName to the secondary text view.
        val song = MusicPlayerRemote.currentSong()
        binding.title.text = song.title
        binding.text.text = song.artistName
    }

    private fun updateIsFavorite(animate: Boolean = false) {
        // The lookup runs on the IO dispatcher and the icon is set on Main; the null-checked
        // _binding drops the result if the view was destroyed while the query ran.
        lifecycleScope.launch(Dispatchers.IO) {
            val favorite = libraryViewModel.isFavorite(PlayerSetup.currentSongId(MusicPlayerRemote))
            withContext(Dispatchers.Main) {
                val icon = if (favorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border
                // Untinted: the two placeholders tell the states apart by their own colours.
                _binding?.btnFavorite?.setImageResource(icon)
            }
        }
    }

    companion object {

        const val ZERO = 0

        /** A tap on the song's title: its album. */
        @JvmStatic
        fun onPrimaryActionClick(fragment: PlayerPlaybackControlsFragmentNew) {
            BaseFragmentUtils.openPrimaryDetails(fragment.requireActivity())
        }

        /** A tap on the song's artist: the artist. */
        @JvmStatic
        fun onSecondaryActionClick(fragment: PlayerPlaybackControlsFragmentNew) {
            BaseFragmentUtils.openSecondaryDetails(fragment.requireActivity())
        }

        /** The repeat button: the next repeat mode, shown on the button. */
        @JvmStatic
        fun onRepeatClick(fragment: PlayerPlaybackControlsFragmentNew) {
            MusicPlayerRemote.cycleRepeatMode()
            fragment.updateRepeatState()
        }

        /** The shuffle button: shuffle on or off, shown on the button. */
        @JvmStatic
        fun onShuffleClick(fragment: PlayerPlaybackControlsFragmentNew) {
            MusicPlayerRemote.toggleShuffleMode()
            fragment.updateShuffleState()
        }

        private fun onFavoriteClick(fragment: PlayerPlaybackControlsFragmentNew) {
            // The analytics event is logged on the main thread before the toggle starts.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
            val params = AnalyticsEvents.createEventBundle("event_click_button_favorite_in_player", "event_click_button_favorite_in_player")
            firebaseAnalytics.a(params, "event_click_button_favorite_in_player")
            // The song and the application context are taken before the coroutine starts, so the
            // background block does not depend on the fragment's own context for the broadcast.
            val song = MusicPlayerRemote.currentSong()
            val appContext = fragment.requireContext().applicationContext
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.libraryViewModel.toggleFavorite(song)
                // Sent only after toggleFavorite has returned, so receivers see the updated state.
                appContext.sendBroadcast(Intent("code.name.monkey.retromusic.favoritestatechanged"))
            }
        }

        private fun onEqualizerClick(fragment: PlayerPlaybackControlsFragmentNew) {
            // Does nothing unless the host activity is MainActivity.
            if (fragment.requireActivity() is MainActivity) {
                (fragment.requireActivity() as MainActivity).apply {
                    setBottomNavVisibility(false)
                    // The player sheet is collapsed only when it is fully expanded; other states
                    // are left as they are.
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        collapsePanel()
                    }
                    val navController = AppHelpers.findNavController(fragment.requireActivity())
                    val bundle = bundleOf("isFromPlayer" to true)
                    // The isFromPlayer flag goes to the equalizer screen, and launchSingleTop
                    // reuses that destination instead of stacking a second copy when it is already
                    // on top.
                    navController.navigate(R.id.equalizerFragment, bundle, navOptions {
                        launchSingleTop = true
                    })
                }
            }
        }
        /**
         * Public and typed to any Fragment; it takes the same steps as the equalizer path but
         * navigates to the lyrics screen with no arguments.
         */
        fun goToLyrics(fragment: Fragment) {
            if (fragment.requireActivity() is MainActivity) {
                val mainActivity = (fragment.requireActivity() as MainActivity).apply {
                    setBottomNavVisibility(false)
                    if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        collapsePanel()
                    }
                }

                val navController = AppHelpers.findNavController(mainActivity)
                navController.navigate(R.id.lyrics_fragment, null, navOptions {
                    launchSingleTop = true
                })
            }
        }

        private fun onThemeClick(fragment: PlayerPlaybackControlsFragmentNew) {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
            val params = AnalyticsEvents.createEventBundle("event_click_button_theme_in_player", "event_click_button_theme_in_player")
            firebaseAnalytics.a(params, "event_click_button_theme_in_player")
            // After logging the event, ThemeActivity is started from a coroutine on the IO
            // dispatcher.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.startActivity(Intent(fragment.requireContext(), ThemeActivity::class.java))
            }
        }
    }
}
