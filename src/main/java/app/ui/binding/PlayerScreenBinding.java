/*
 * Keeps the player screen's views, rooted in a constraint layout, as final fields: five image
 * buttons, a floating action button, a Material slider, five text views and a frame container. The
 * constructor fills them once from its arguments and getRoot returns the constraint layout, so
 * screen code reaches every control through this single object while that layout lives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the player screen components, used to manage and interact with various
 * UI elements within this part of the application.
 */
public final class PlayerScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton previousButton;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final AppCompatImageButton shuffleButton;
    /**
     * A Material Slider, so playback position is a float value kept within the slider's from/to
     * range.
     */
    @NonNull
    public final Slider seekBar;
    @NonNull
    public final AppCompatImageButton repeatButton;
    @NonNull
    public final AppCompatImageButton favoriteButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView artistText;
    @NonNull
    public final MaterialTextView currentTimeText;
    @NonNull
    public final MaterialTextView totalTimeText;
    @NonNull
    public final MaterialTextView lyricsText;
    @NonNull
    public final FrameLayout container;

    /**
     * All arguments are positional and several types repeat, so swapping currentTimeText and
     * totalTimeText, or repeatButton and shuffleButton, compiles but binds each field to the wrong
     * view.
     */
    public PlayerScreenBinding(@NonNull ConstraintLayout root,
                                @NonNull AppCompatImageButton previousButton,
                                @NonNull FloatingActionButton fab,
                                @NonNull AppCompatImageButton shuffleButton, @NonNull Slider seekBar,
                                @NonNull AppCompatImageButton repeatButton,
                                @NonNull AppCompatImageButton favoriteButton,
                                @NonNull MaterialTextView titleText, @NonNull MaterialTextView artistText,
                                @NonNull MaterialTextView currentTimeText,
                                @NonNull MaterialTextView totalTimeText,
                                @NonNull MaterialTextView lyricsText,
                                @NonNull FrameLayout container) {
        this.root = root;
        this.previousButton = previousButton;
        this.fab = fab;
        this.shuffleButton = shuffleButton;
        this.seekBar = seekBar;
        this.repeatButton = repeatButton;
        this.favoriteButton = favoriteButton;
        this.titleText = titleText;
        this.artistText = artistText;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
        this.lyricsText = lyricsText;
        this.container = container;
    }

    /**
     * Returns the root as View, as the ViewBinding contract requires; the root field keeps the
     * ConstraintLayout type for callers that need it.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
