/*
 * Exposes the views of a full player layout, rooted in a constraint layout, as final typed fields:
 * image buttons, a progress slider, time and track text views and a frame container. The
 * constructor fills every field once and getRoot returns the constraint layout, so code driving
 * playback updates reads and writes these views through one object for as long as that layout
 * lives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the full player components, used to manage and interact with various UI
 * elements within this part of the application.
 */
public final class FullPlayerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton menuButton;
    @NonNull
    public final AppCompatImageButton favoriteButton;
    @NonNull
    public final AppCompatImageButton addButton;
    /**
     * A Material Slider, so position is read and set as a float value inside the slider's from/to
     * range rather than as integer progress.
     */
    @NonNull
    public final Slider progressSlider;
    @NonNull
    public final AppCompatImageButton previousButton;
    @NonNull
    public final AppCompatImageButton playPauseButton;
    @NonNull
    public final MaterialTextView currentTimeText;
    @NonNull
    public final MaterialTextView totalTimeText;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView artistText;
    @NonNull
    public final MaterialTextView albumText;
    @NonNull
    public final FrameLayout container;

    /**
     * Five image buttons and five text views arrive by position, so order alone ties each one to
     * its field; passing currentTimeText and totalTimeText swapped, for instance, compiles and
     * shows the elapsed time where the total belongs.
     */
    public FullPlayerBinding2(@NonNull ConstraintLayout root,
                                  @NonNull AppCompatImageButton menuButton,
                                  @NonNull AppCompatImageButton favoriteButton,
                                  @NonNull AppCompatImageButton addButton,
                                  @NonNull Slider progressSlider,
                                  @NonNull AppCompatImageButton previousButton,
                                  @NonNull AppCompatImageButton playPauseButton,
                                  @NonNull MaterialTextView currentTimeText,
                                  @NonNull MaterialTextView totalTimeText,
                                  @NonNull MaterialTextView titleText,
                                  @NonNull MaterialTextView artistText,
                                  @NonNull MaterialTextView albumText,
                                  @NonNull FrameLayout container) {
        this.root = root;
        this.menuButton = menuButton;
        this.favoriteButton = favoriteButton;
        this.addButton = addButton;
        this.progressSlider = progressSlider;
        this.previousButton = previousButton;
        this.playPauseButton = playPauseButton;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.titleText = titleText;
        this.artistText = artistText;
        this.albumText = albumText;
        this.container = container;
    }

    /**
     * Returns the same constraint layout passed in, widened to View as the ViewBinding contract
     * requires; callers wanting constraint layout APIs can read root directly.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
