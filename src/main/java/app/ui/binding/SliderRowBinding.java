/*
 * Keeps final references to a labelled slider row, a TextView and a Material Slider under a
 * LinearLayout root, set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class SliderRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView label;
    /**
     * A Material Slider, whose value is a float bounded by its configured from and to values.
     */
    @NonNull
    public final Slider slider;

    public SliderRowBinding(
            @NonNull final LinearLayout rootLayout,
            @NonNull final TextView label,
            @NonNull final Slider slider
    ) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.slider = slider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
