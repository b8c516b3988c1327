/*
 * Shows a large-button player fed by the music service. Service callbacks refresh the title,
 * artist and play/pause icon. A progress helper, started in onResume and stopped in onPause,
 * pushes position and duration into the slider and time labels. Views are looked up once in
 * onCreate into late-initialized fields, so every update needs onCreate to have run first.
 */
package code.name.monkey.retromusic.activities

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import app.listeners3.ProgressSliderListener
import code.name.monkey.retromusic.activities.base.AbsMusicServiceActivity
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.util.MusicUtil
import com.google.android.material.slider.Slider
import com.lutech.musicplayer.R
import handlers.PlayPauseClickHandler
import progress.ProgressViewUpdateHelper

/**
 * The player for driving: the current song's title and artist, its progress, and big previous,
 * play/pause and next buttons. The close button leaves it.
 */
class DriveModeActivity : AbsMusicServiceActivity(), ProgressViewUpdateHelper.Callback {

    /**
     * Calls onUpdateProgressViews while it runs; onResume starts it and onPause removes its
     * message 1.
     */
    private lateinit var progressViewUpdateHelper: ProgressViewUpdateHelper
    private lateinit var progressSlider: Slider
    private lateinit var songCurrentProgress: TextView
    private lateinit var songTotalTime: TextView
    private lateinit var songTitle: TextView
    private lateinit var songText: TextView
    private lateinit var playPauseButton: ImageButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drive_mode)
        progressSlider = findViewById(R.id.progressSlider)
        songCurrentProgress = findViewById(R.id.songCurrentProgress)
        songTotalTime = findViewById(R.id.songTotalTime)
        songTitle = findViewById(R.id.songTitle)
        songText = findViewById(R.id.songText)
        playPauseButton = findViewById(R.id.playPauseButton)
        progressViewUpdateHelper = ProgressViewUpdateHelper(this)
        // Each slider change makes a new listener bound to this activity and passes it the slider,
        // the value and whether the user moved it.
        progressSlider.addOnChangeListener { s, v, u -> ProgressSliderListener(this).onValueChange(s, v, u) }

        findViewById<ImageButton>(R.id.close).setOnClickListener { onExitClick(this) }
        // Kind 6 picks this screen's play/pause action in the shared handler.
        playPauseButton.setOnClickListener(PlayPauseClickHandler(this, 6))
        findViewById<ImageButton>(R.id.previousButton).setOnClickListener { MusicPlayerRemote.playPreviousSong() }
        findViewById<ImageButton>(R.id.nextButton).setOnClickListener { MusicPlayerRemote.playNextSong() }
    }

    override fun onResume() {
        super.onResume()
        progressViewUpdateHelper.start()
    }

    override fun onPause() {
        super.onPause()
        // Drops the helper's queued message 1, so progress updates stop while the screen is
        // paused.
        progressViewUpdateHelper.removeMessages(1)
    }

    /**
     * Once the service is reachable, the song labels and button show its state instead of the
     * layout's defaults.
     */
    override fun onServiceConnected() {
        super.onServiceConnected()
        updateSong()
        updatePlayPauseButton()
    }

    override fun onPlayingMetaChanged() {
        super.onPlayingMetaChanged()
        updateSong()
    }

    /**
     * Only the button depends on the play state; the song labels follow onPlayingMetaChanged.
     */
    override fun onPlayStateChanged() {
        super.onPlayStateChanged()
        updatePlayPauseButton()
    }

    override fun onUpdateProgressViews(progress: Int, total: Int) {
        updateProgress(progress, total)
    }

    /** Shows [progress] of [total] milliseconds on the slider and as times beside it. */
    fun updateProgress(progress: Int, total: Int) {
        // The slider needs a range larger than zero holding its value.
        val max = total.coerceAtLeast(1).toFloat()
        // E.g. a total of 0 gives a range of 0 to 1, and a progress of 5000 of 3000 sits at 3000;
        // a negative progress sits at 0.
        progressSlider.valueTo = max
        progressSlider.value = progress.toFloat().coerceIn(0f, max)
        // Negative times are shown as zero.
        songCurrentProgress.text = MusicUtil.getReadableDurationString(progress.coerceAtLeast(0).toLong())
        songTotalTime.text = MusicUtil.getReadableDurationString(total.coerceAtLeast(0).toLong())
    }

    private fun updateSong() {
        // With nothing queued there is no current song to read, so the labels keep what they show.
        if (MusicPlayerRemote.playingQueue.isEmpty()) return
        val song = MusicPlayerRemote.currentSong
        songTitle.text = song.title
        songText.text = song.artistName
    }

    private fun updatePlayPauseButton() {
        // The icon offers the opposite action: pause while playing, play otherwise.
        playPauseButton.setImageResource(
            if (MusicPlayerRemote.isPlaying()) R.drawable.ic_drive_mode_pause else R.drawable.ic_drive_mode_play
        )
    }

    companion object {
        /** The close button: leaves drive mode. */
        @JvmStatic
        fun onExitClick(activity: DriveModeActivity) {
            activity.finish()
        }
    }
}
