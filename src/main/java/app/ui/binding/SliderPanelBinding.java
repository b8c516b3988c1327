package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the slider panel section, used to manage and interact with various UI
 * components within this part of the application.
 */
public final class SliderPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageView leftIcon;
    /**
     * This is a Material Slider rather than a SeekBar, so it works with float values inside its
     * valueFrom..valueTo range.
     */
    @NonNull
    public final Slider seekSlider;
    @NonNull
    public final AppCompatImageView rightIcon;

    /**
     * Views are stored as passed, with no lookup or null check. The caller must supply views from
     * inside root.
     */
    public SliderPanelBinding(@NonNull ConstraintLayout root,
                                 @NonNull AppCompatImageView leftIcon, @NonNull Slider seekSlider,
                                 @NonNull AppCompatImageView rightIcon) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.seekSlider = seekSlider;
        this.rightIcon = rightIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
