/*
 * Gathers the views of a full player screen. A ConstraintLayout root holds album art, lyrics,
 * menu, queue, next, previous, repeat and shuffle image views, a Slider, and title, artist,
 * elapsed and remaining time texts. The class stores references only and does nothing to playback.
 * All fields are non-null and final, and getRoot returns the ConstraintLayout for attaching.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView albumArt;

    @NonNull
    public final MaterialTextView artistText;

    @NonNull
    public final AppCompatImageView lyricsButton;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final AppCompatImageView prevButton;

    @NonNull
    public final AppCompatImageView queueButton;

    @NonNull
    public final AppCompatImageView repeatButton;

    @NonNull
    public final AppCompatImageView shuffleButton;

    /**
     * This is a Material Slider, so position changes go through the Slider value API and its
     * listeners rather than SeekBar progress.
     */
    @NonNull
    public final Slider slider;

    @NonNull
    public final MaterialTextView elapsedText;

    @NonNull
    public final MaterialTextView remainingText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Eight parameters share AppCompatImageView and four share MaterialTextView, so only position
     * decides which field each one lands in. The order mixes types: the Slider sits between prev
     * and queue, and artistText is the tenth argument, between repeatButton and shuffleButton.
     * Passing the elapsed and remaining texts in reverse would compile and swap the two time
     * labels.
     */
    public PlayerBinding(@NonNull ConstraintLayout rootView,
                          @NonNull AppCompatImageView albumArtView,
                          @NonNull AppCompatImageView lyricsButtonView,
                          @NonNull AppCompatImageView menuButtonView,
                          @NonNull AppCompatImageView nextButtonView,
                          @NonNull AppCompatImageView prevButtonView,
                          @NonNull Slider sliderView,
                          @NonNull AppCompatImageView queueButtonView,
                          @NonNull AppCompatImageView repeatButtonView,
                          @NonNull MaterialTextView artistTextView,
                          @NonNull AppCompatImageView shuffleButtonView,
                          @NonNull MaterialTextView elapsedTextView,
                          @NonNull MaterialTextView remainingTextView,
                          @NonNull MaterialTextView titleTextView) {
        this.root = rootView;
        this.albumArt = albumArtView;
        this.artistText = artistTextView;
        this.lyricsButton = lyricsButtonView;
        this.menuButton = menuButtonView;
        this.nextButton = nextButtonView;
        this.prevButton = prevButtonView;
        this.queueButton = queueButtonView;
        this.repeatButton = repeatButtonView;
        this.shuffleButton = shuffleButtonView;
        this.slider = sliderView;
        this.elapsedText = elapsedTextView;
        this.remainingText = remainingTextView;
        this.titleText = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
