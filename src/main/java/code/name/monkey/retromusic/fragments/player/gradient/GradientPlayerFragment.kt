/*
 * Shows the player skin with a progress slider kept in step with playback. A
 * ProgressViewUpdateHelper made in onCreate reports progress through onUpdateProgressViews; it
 * runs from onResume to onPause. While the user holds the thumb its queued updates are dropped,
 * and on release the song seeks to the slider's value and the updates start again.
 */
package code.name.monkey.retromusic.fragments.player.gradient

import android.os.Bundle
import android.view.View
import code.name.monkey.retromusic.fragments.base.AbsSkinPlayerFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.google.android.material.slider.Slider
import com.lutech.musicplayer.R
import progress.ProgressViewUpdateHelper

/**
 * A now-playing skin on a gradient: the song's title on a toolbar with the player's menu, its
 * progress on a slider that seeks, play/pause and next. bottomInset is the navigation bar's
 * height, kept as the view's bottom padding.
 */
class GradientPlayerFragment : AbsSkinPlayerFragment(R.layout.fragment_gradient_player),
    ProgressViewUpdateHelper.Callback {

    /**
     * Made in onCreate, so it exists before any view or lifecycle callback that starts or stops
     * it.
     */
    lateinit var progressViewUpdateHelper: ProgressViewUpdateHelper

    var bottomInset: Int = 0

    /**
     * Looked up on each access and null while there is no view, so a late progress callback does
     * nothing.
     */
    private val progressSlider: Slider?
        get() = view?.findViewById(R.id.progressSlider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressViewUpdateHelper = ProgressViewUpdateHelper(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressSlider?.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                // Removes the helper's queued messages with what 1 while the thumb is held, the
                // same call onPause makes; start() brings them back on release.
                progressViewUpdateHelper.removeMessages(1)
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // The slider holds values in the units of the progress the helper reports, so its
                // value goes to seekTo as is, truncated to an Int.
                MusicPlayerRemote.seekTo(slider.value.toInt())
                progressViewUpdateHelper.start()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        progressViewUpdateHelper.start()
    }

    override fun onPause() {
        super.onPause()
        progressViewUpdateHelper.removeMessages(1)
    }

    override fun onUpdateProgressViews(progress: Int, total: Int) {
        val slider = progressSlider ?: return
        // Material's Slider rejects a valueTo not above valueFrom and a value outside its range,
        // so total 0 gives valueTo 1, and progress 5000 with total 4000 gives value 4000.
        val max = total.coerceAtLeast(1).toFloat()
        slider.valueTo = max
        slider.value = progress.toFloat().coerceIn(0f, max)
    }
}
