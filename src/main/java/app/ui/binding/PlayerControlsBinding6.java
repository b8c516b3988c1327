/*
 * Holds typed references to a player controls layout. It keeps shuffle, repeat, favorite, previous
 * and next image buttons, a Material progress Slider, title and artist text views and a frame that
 * holds the artwork. The constructor stores each argument unchanged, and getRoot returns the
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerControlsBinding6 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton shuffleButton;

    @NonNull
    public final AppCompatImageButton repeatButton;

    @NonNull
    public final AppCompatImageButton favoriteButton;

    /**
     * A Material Slider, not a SeekBar, so any code that reads or sets progress must use the
     * Slider API.
     */
    @NonNull
    public final Slider progressSlider;

    @NonNull
    public final AppCompatImageButton previousButton;

    @NonNull
    public final AppCompatImageButton nextButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView artistText;

    /**
     * A FrameLayout container, not an image view, so artwork is placed inside it rather than set
     * on it.
     */
    @NonNull
    public final FrameLayout artworkContainer;

    public PlayerControlsBinding6(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton shuffleButton,
            @NonNull AppCompatImageButton repeatButton,
            @NonNull AppCompatImageButton favoriteButton,
            @NonNull Slider progressSlider,
            @NonNull AppCompatImageButton previousButton,
            @NonNull AppCompatImageButton nextButton,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView artistText,
            @NonNull FrameLayout artworkContainer) {
        this.rootView = rootView;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.favoriteButton = favoriteButton;
        this.progressSlider = progressSlider;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.artistText = artistText;
        this.artworkContainer = artworkContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
