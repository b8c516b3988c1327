/*
 * Holds the views of a player control layout driven by an AppCompatSeekBar rather than a Slider:
 * previous, play, next, shuffle and repeat buttons, five numbered text views and an ad
 * FrameLayout, under a root ConstraintLayout that getRoot returns. Fields are assigned only in the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerSeekBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final AppCompatImageButton nextButton;
    @NonNull
    public final FloatingActionButton playFab;
    @NonNull
    public final AppCompatImageButton prevButton;
    @NonNull
    public final AppCompatImageButton repeatButton;
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final AppCompatImageButton shuffleButton;
    @NonNull
    public final MaterialTextView textFive;
    @NonNull
    public final MaterialTextView textFour;
    @NonNull
    public final MaterialTextView textOne;
    @NonNull
    public final MaterialTextView textThree;
    @NonNull
    public final MaterialTextView textTwo;

    /**
     * Positional order is root, prev, play, next, seek bar, shuffle, repeat, textOne through
     * textFive, then the ad container. With four same-typed buttons and five same-typed text
     * views, a reordered call still compiles and binds the wrong views.
     */
    public PlayerSeekBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatImageButton appCompatImageButton, @NonNull FloatingActionButton floatingActionButton, @NonNull AppCompatImageButton appCompatImageButton2, @NonNull AppCompatSeekBar appCompatSeekBar, @NonNull AppCompatImageButton appCompatImageButton3, @NonNull AppCompatImageButton appCompatImageButton4, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull MaterialTextView materialTextView4, @NonNull MaterialTextView materialTextView5, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView2;
        this.prevButton = appCompatImageButton;
        this.playFab = floatingActionButton;
        this.nextButton = appCompatImageButton2;
        this.seekBar = appCompatSeekBar;
        this.shuffleButton = appCompatImageButton3;
        this.repeatButton = appCompatImageButton4;
        this.textOne = materialTextView;
        this.textTwo = materialTextView2;
        this.textThree = materialTextView3;
        this.textFour = materialTextView4;
        this.textFive = materialTextView5;
        this.adContainer = frameLayout;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
