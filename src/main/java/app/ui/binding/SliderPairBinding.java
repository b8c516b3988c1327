package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the slider pair components, used to manage and interact with various
 * UI elements within this part of the application.
 */
public final class SliderPairBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleText;
    /**
     * sliderOne and sliderTwo are independent Slider instances, each with its own value range. A
     * value outside a slider's range makes that slider throw.
     */
    @NonNull
    public final Slider sliderOne;
    @NonNull
    public final Slider sliderTwo;
    @NonNull
    public final TextView valueText;

    /**
     * The two sliders share a type, as do the two TextViews, so swapping either pair still
     * compiles.
     */
    public SliderPairBinding(@NonNull LinearLayout root, @NonNull TextView titleText,
                              @NonNull Slider sliderOne,
                              @NonNull Slider sliderTwo, @NonNull TextView valueText) {
        this.root = root;
        this.titleText = titleText;
        this.sliderOne = sliderOne;
        this.sliderTwo = sliderTwo;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
