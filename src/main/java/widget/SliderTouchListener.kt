package widget

import com.google.android.material.slider.Slider

/** A slider's touch, start and stop, handed on with the slider as it is. */
interface SliderTouchListener : Slider.OnSliderTouchListener {
    fun onTouchStarted(slider: Any)

    fun onTouchStopped(slider: Any)

    override fun onStartTrackingTouch(slider: Slider) = onTouchStarted(slider)

    override fun onStopTrackingTouch(slider: Slider) = onTouchStopped(slider)
}
