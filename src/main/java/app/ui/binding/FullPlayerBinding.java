/*
 * Bundles the views of a full player screen: three image buttons, two image views, a progress
 * Slider, four text views and a FrameLayout container under a ConstraintLayout root. Every field
 * is final and @NonNull, set once in the constructor, so none can be replaced after construction.
 * getRoot returns the root layout for attaching to a parent or setting as content.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class FullPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final AppCompatImageButton shuffleButton;
    @NonNull
    public final AppCompatImageView artwork;
    @NonNull
    public final AppCompatImageButton repeatButton;
    @NonNull
    public final Slider progressSlider;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final MaterialTextView artistText;
    @NonNull
    public final MaterialTextView albumText;
    @NonNull
    public final MaterialTextView elapsedText;
    @NonNull
    public final MaterialTextView durationText;
    @NonNull
    public final FrameLayout container;

    /**
     * Several parameters share a type (three AppCompatImageButton, two AppCompatImageView, four
     * MaterialTextView), so the compiler cannot catch a swapped argument; callers must pass views
     * in this exact order.
     */
    public FullPlayerBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton backButton,
            @NonNull AppCompatImageButton shuffleButton,
            @NonNull AppCompatImageView artwork,
            @NonNull AppCompatImageButton repeatButton,
            @NonNull Slider progressSlider,
            @NonNull MaterialTextView titleText,
            @NonNull AppCompatImageView coverImage,
            @NonNull MaterialTextView artistText,
            @NonNull MaterialTextView albumText,
            @NonNull MaterialTextView elapsedText,
            @NonNull MaterialTextView durationText,
            @NonNull FrameLayout container) {
        this.root = root;
        this.backButton = backButton;
        this.shuffleButton = shuffleButton;
        this.artwork = artwork;
        this.repeatButton = repeatButton;
        this.progressSlider = progressSlider;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.artistText = artistText;
        this.albumText = albumText;
        this.elapsedText = elapsedText;
        this.durationText = durationText;
        this.container = container;
    }

    /**
     * Returns the same ConstraintLayout stored as root, typed as View to meet the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
