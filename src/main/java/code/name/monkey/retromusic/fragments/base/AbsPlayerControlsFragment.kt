package code.name.monkey.retromusic.fragments.base

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.LinearLayoutCompat
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.service.MusicService
import code.name.monkey.retromusic.util.MusicUtil
import com.google.android.material.slider.Slider
import com.lutech.musicplayer.R
import progress.ProgressViewUpdateHelper

/**
 * A player's controls: play/pause, previous, next, shuffle and repeat buttons, and the song's progress on a
 * slider with the time played and the song's length. A skin hands its views over by overriding
 * the view getters, or by the ids the getters look up; a getter that finds nothing means the
 * skin has not that control.
 */
abstract class AbsPlayerControlsFragment(@LayoutRes layout: Int) : AbsMusicServiceFragment(layout),
    ProgressViewUpdateHelper.Callback {

    private var progressViewUpdateHelper: ProgressViewUpdateHelper? = null

    open fun shuffleButton(): ImageButton? = view?.findViewById(R.id.shuffleButton)

    open fun repeatButton(): ImageButton? = view?.findViewById(R.id.repeatButton)

    /** The short text that tells the new shuffle or repeat mode. */
    open fun notifyRepeatShuffleText(): TextView? = view?.findViewById(R.id.tvNotifyRepeatShuffle)

    /** The layout that holds notifyRepeatShuffleText, shown while it tells a mode. */
    open fun notifyRepeatShuffleLayout(): LinearLayoutCompat? = view?.findViewById(R.id.llNotifyRepeatShuffle)

    open fun previousButton(): ImageButton? = view?.findViewById(R.id.previousButton)

    open fun nextButton(): ImageButton? = view?.findViewById(R.id.nextButton)

    open fun progressSlider(): Slider? = view?.findViewById(R.id.progressSlider)

    open fun songCurrentProgress(): TextView? = view?.findViewById(R.id.songCurrentProgress)

    open fun songTotalTime(): TextView? = view?.findViewById(R.id.songTotalTime)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressViewUpdateHelper = ProgressViewUpdateHelper(this)
    }

    /** Play/pause pauses a playing song, otherwise plays, and the button bounces; a skin may set its own. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.playPauseButton)?.setOnClickListener {
            if (MusicPlayerRemote.isPlaying()) MusicPlayerRemote.pauseSong() else MusicPlayerRemote.resumePlaying()
            pulseView(it)
        }
    }

    /** Runs after the skin's onViewCreated, once its views are bound. */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        previousButton()?.setOnClickListener { MusicPlayerRemote.playPreviousSong() }
        nextButton()?.setOnClickListener { MusicPlayerRemote.playNextSong() }
        shuffleButton()?.setOnClickListener {
            MusicPlayerRemote.toggleShuffleMode()
            notifyMode(if (MusicPlayerRemote.shuffleMode == MusicService.SHUFFLE_MODE_NONE) R.string.shuffle_off else R.string.shuffle_on)
        }
        repeatButton()?.setOnClickListener {
            MusicPlayerRemote.cycleRepeatMode()
            notifyMode(
                when (MusicPlayerRemote.repeatMode) {
                    MusicService.REPEAT_MODE_ALL -> R.string.repeat_all
                    MusicService.REPEAT_MODE_THIS -> R.string.repeat_one
                    else -> R.string.repeat_off
                }
            )
        }
        progressSlider()?.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                progressViewUpdateHelper?.removeMessages(1)
            }

            override fun onStopTrackingTouch(slider: Slider) {
                MusicPlayerRemote.seekTo(slider.value.toInt())
                progressViewUpdateHelper?.start()
            }
        })
        updateRepeatState()
        updateShuffleState()
    }

    override fun onServiceConnected() {
        updatePlayPauseButton()
        updateRepeatState()
        updateShuffleState()
        updateSongInfo()
    }

    override fun onPlayingMetaChanged() = updateSongInfo()

    override fun onPlayStateChanged() = updatePlayPauseButton()

    override fun onRepeatModeChanged() = updateRepeatState()

    override fun onShuffleModeChanged() = updateShuffleState()

    /** The song's title (title) and artist (text), where the skin shows them. */
    private fun updateSongInfo() {
        val song = MusicPlayerRemote.currentSong
        view?.findViewById<TextView>(R.id.title)?.text = song.title
        view?.findViewById<TextView>(R.id.text)?.text = song.artistName
    }

    /** The play/pause button (playPauseButton) shows whether a song plays. */
    private fun updatePlayPauseButton() = showPlayState(view?.findViewById(R.id.playPauseButton))

    override fun onResume() {
        super.onResume()
        if (MusicPlayerRemote.musicService != null) onServiceConnected()
        progressViewUpdateHelper?.start()
    }

    override fun onPause() {
        super.onPause()
        progressViewUpdateHelper?.removeMessages(1)
    }

    override fun onUpdateProgressViews(progress: Int, total: Int) {
        progressSlider()?.let { slider ->
            val max = total.coerceAtLeast(1).toFloat()
            slider.valueTo = max
            slider.value = progress.toFloat().coerceIn(0f, max)
        }
        songCurrentProgress()?.text = MusicUtil.getReadableDurationString(progress.coerceAtLeast(0).toLong())
        songTotalTime()?.text = MusicUtil.getReadableDurationString(total.coerceAtLeast(0).toLong())
    }

    /** The repeat button is dimmed while nothing repeats. */
    fun updateRepeatState() {
        repeatButton()?.alpha = if (MusicPlayerRemote.repeatMode == MusicService.REPEAT_MODE_NONE) INACTIVE_ALPHA else 1f
    }

    /** The shuffle button is dimmed while shuffle is off. */
    fun updateShuffleState() {
        shuffleButton()?.alpha = if (MusicPlayerRemote.shuffleMode == MusicService.SHUFFLE_MODE_NONE) INACTIVE_ALPHA else 1f
    }

    private fun notifyMode(text: Int) {
        val label = notifyRepeatShuffleText() ?: return
        val layout = notifyRepeatShuffleLayout() ?: return
        label.setText(text)
        layout.visibility = View.VISIBLE
        layout.removeCallbacks(hideNotify)
        layout.postDelayed(hideNotify, NOTIFY_MILLIS)
    }

    private val hideNotify = Runnable { notifyRepeatShuffleLayout()?.visibility = View.GONE }

    companion object {
        private const val INACTIVE_ALPHA = 0.5f
        private const val NOTIFY_MILLIS = 1500L

        /** The clicked control shrinks and fades a little, then comes back to full size. */
        @JvmStatic
        fun showBounceAnimation(view: View) {
            view.animate().cancel()
            view.scaleX = 0.9f
            view.scaleY = 0.9f
            view.alpha = 0.7f
            view.animate().setDuration(200L).setInterpolator(AccelerateInterpolator())
                .scaleX(1.0f).scaleY(1.0f).alpha(1.0f).start()
        }

        @JvmStatic
        fun pulseView(view: View) = showBounceAnimation(view)

        @JvmStatic
        fun animateClick(view: View) = showBounceAnimation(view)

        @JvmStatic
        fun showClickAnimation(view: View) = showBounceAnimation(view)

        /** After a play/pause toggle: the clicked button shows the new state, then bounces. */
        @JvmStatic
        fun onPlayPauseClicked(view: View) {
            showPlayState(view as? ImageView)
            showBounceAnimation(view)
        }

        /** A play/pause button shows the pause icon while a song plays, the play icon otherwise. */
        @JvmStatic
        fun showPlayState(button: ImageView?) {
            button?.setImageResource(
                if (MusicPlayerRemote.isPlaying()) R.drawable.ic_pause_music_ver51 else R.drawable.ic_play_music_ver51
            )
        }
    }
}
