/*
 * Keeps final references to a player layout with a seek slider, playback buttons, track text and a
 * frame, all passed once through the constructor and reported from a ConstraintLayout root.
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

public final class PlayerSliderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView artistText;

    @NonNull
    public final MaterialTextView timeText;

    @NonNull
    public final MaterialTextView durationText;

    @NonNull
    public final Slider seekSlider;

    @NonNull
    public final FloatingActionButton playPauseFab;

    @NonNull
    public final AppCompatImageButton previousButton;

    @NonNull
    public final AppCompatImageButton nextButton;

    @NonNull
    public final AppCompatImageButton repeatButton;

    @NonNull
    public final AppCompatImageButton shuffleButton;

    /**
     * Holds no references to its own children, so anything inside it is reached through the
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Arguments do not follow the field order. The four AppCompatImageButtons go previous, next,
     * repeat, shuffle, split by the FloatingActionButton and the Slider, and the four
     * MaterialTextViews go title, artist, time, duration. Any swap within a type still compiles
     * but binds the wrong view.
     */
    public PlayerSliderBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final AppCompatImageButton previousButton,
            @NonNull final FloatingActionButton playPauseFab,
            @NonNull final AppCompatImageButton nextButton,
            @NonNull final Slider seekSlider,
            @NonNull final AppCompatImageButton repeatButton,
            @NonNull final AppCompatImageButton shuffleButton,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView artistText,
            @NonNull final MaterialTextView timeText,
            @NonNull final MaterialTextView durationText,
            @NonNull final FrameLayout frameContainer
    ) {
        this.rootLayout = rootLayout;
        this.previousButton = previousButton;
        this.playPauseFab = playPauseFab;
        this.nextButton = nextButton;
        this.seekSlider = seekSlider;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.titleText = titleText;
        this.artistText = artistText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.frameContainer = frameContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
