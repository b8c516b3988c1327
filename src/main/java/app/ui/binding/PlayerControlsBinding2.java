/*
 * Holds a player control strip. A ConstraintLayout root holds previous, next and shuffle buttons,
 * a seek bar, title and subtitle texts, current and total time texts, a label and a FrameLayout.
 * The constructor only stores the views, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageButton previousButton;

    @NonNull
    public final AppCompatImageButton nextButton;

    @NonNull
    public final AppCompatImageButton shuffleButton;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView currentTimeText;

    @NonNull
    public final MaterialTextView totalTimeText;

    /**
     * An AppCompatSeekBar reports position as int progress through SeekBar listeners, unlike the
     * Slider in the player bindings.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final FrameLayout frame;

    /**
     * Three AppCompatImageButton and five MaterialTextView parameters are mapped by position. The
     * buttons come as previous, next, shuffle, with the seek bar between previous and next. The
     * texts come as title, subtitle, currentTime, totalTime, label. Swapping the two time texts
     * would compile and show elapsed time where the total belongs.
     */
    public PlayerControlsBinding2(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageButton previousButtonView,
                                   @NonNull AppCompatSeekBar seekBarView,
                                   @NonNull AppCompatImageButton nextButtonView,
                                   @NonNull AppCompatImageButton shuffleButtonView,
                                   @NonNull MaterialTextView titleTextView,
                                   @NonNull MaterialTextView subtitleTextView,
                                   @NonNull MaterialTextView currentTimeTextView,
                                   @NonNull MaterialTextView totalTimeTextView,
                                   @NonNull MaterialTextView labelView,
                                   @NonNull FrameLayout frameView) {
        this.root = rootView;
        this.previousButton = previousButtonView;
        this.nextButton = nextButtonView;
        this.shuffleButton = shuffleButtonView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.currentTimeText = currentTimeTextView;
        this.totalTimeText = totalTimeTextView;
        this.seekBar = seekBarView;
        this.label = labelView;
        this.frame = frameView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
