/*
 * Collects the views of a player screen with transport controls: back, previous, play-pause and
 * next image buttons, a floating action button, a progress Slider, two image views, four text
 * views and a FrameLayout container under a ConstraintLayout root. All fields are final and
 * @NonNull, set once in the constructor. It differs from FullPlayerBinding in having previous,
 * next, play-pause and a fab where that one has shuffle and repeat, and here durationText comes
 * before elapsedText in the parameter list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final AppCompatImageView artwork;
    @NonNull
    public final AppCompatImageButton nextButton;
    @NonNull
    public final Slider progressSlider;
    @NonNull
    public final AppCompatImageButton previousButton;
    @NonNull
    public final AppCompatImageButton playPauseButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final MaterialTextView artistText;
    @NonNull
    public final MaterialTextView albumText;
    @NonNull
    public final MaterialTextView durationText;
    @NonNull
    public final MaterialTextView elapsedText;
    @NonNull
    public final FrameLayout container;

    /**
     * Fifteen positional parameters with four AppCompatImageButton, two AppCompatImageView and
     * four MaterialTextView; a swapped pair of same-typed views compiles but wires the wrong
     * control, so match this order exactly.
     */
    public PlayerBinding2(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageButton backButton,
            @NonNull FloatingActionButton fab,
            @NonNull AppCompatImageView artwork,
            @NonNull AppCompatImageButton nextButton,
            @NonNull Slider progressSlider,
            @NonNull AppCompatImageButton previousButton,
            @NonNull AppCompatImageButton playPauseButton,
            @NonNull MaterialTextView titleText,
            @NonNull AppCompatImageView coverImage,
            @NonNull MaterialTextView artistText,
            @NonNull MaterialTextView albumText,
            @NonNull MaterialTextView durationText,
            @NonNull MaterialTextView elapsedText,
            @NonNull FrameLayout container) {
        this.root = root;
        this.backButton = backButton;
        this.fab = fab;
        this.artwork = artwork;
        this.nextButton = nextButton;
        this.progressSlider = progressSlider;
        this.previousButton = previousButton;
        this.playPauseButton = playPauseButton;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.artistText = artistText;
        this.albumText = albumText;
        this.durationText = durationText;
        this.elapsedText = elapsedText;
        this.container = container;
    }

    /**
     * Returns the ConstraintLayout root as a View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
