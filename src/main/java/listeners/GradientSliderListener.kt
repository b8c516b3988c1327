/*
 * Pauses the fragment's periodic progress updates while the user drags the seek slider. On release
 * it seeks playback to the slider value, truncated to Int, and restarts the updates.
 */
package listeners

import code.name.monkey.retromusic.fragments.player.gradient.GradientPlayerFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import com.google.android.material.slider.Slider
import widget.SliderTouchListener

class GradientSliderListener(val fragment: GradientPlayerFragment) : SliderTouchListener {
    override fun onTouchStarted(slider: Any) {
        slider as Slider
        // Drops queued messages with code 1, so the thumb is not moved under the user's finger.
        fragment.progressViewUpdateHelper.removeMessages(1)
    }

    override fun onTouchStopped(slider: Any) {
        val slider = slider as Slider
        MusicPlayerRemote.seekTo(slider.value.toInt())
        fragment.progressViewUpdateHelper.start()
    }

}
