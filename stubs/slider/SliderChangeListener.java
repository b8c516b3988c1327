package slider;

/**
 * Stand-in for the material Slider's shrunk change-listener interface: told of each value change,
 * with fromUser true only for the user's drags. Hand it a Slider's changes with
 * {@code slider.addOnChangeListener((s, value, fromUser) -> listener.onValueChange(s, value, fromUser))}.
 */
public interface SliderChangeListener {
    void onValueChange(Object slider, float value, boolean fromUser);
}
