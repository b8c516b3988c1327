/*
 * Collects the views of a player control layout: previous, play, next, shuffle and repeat buttons,
 * a seek Slider, title, artist and album text, and an ad FrameLayout, all under a ConstraintLayout
 * that getRoot returns. Every field is @NonNull and set once in the constructor.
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

public final class PlayerControlsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final MaterialTextView albumView;
    @NonNull
    public final MaterialTextView artistView;
    @NonNull
    public final AppCompatImageButton nextButton;
    @NonNull
    public final FloatingActionButton playFab;
    @NonNull
    public final AppCompatImageButton prevButton;
    @NonNull
    public final AppCompatImageButton repeatButton;
    @NonNull
    public final Slider seekSlider;
    @NonNull
    public final AppCompatImageButton shuffleButton;
    @NonNull
    public final MaterialTextView titleView;

    /**
     * Arguments are positional: root, prev, play, next, slider, shuffle, repeat, then the three
     * MaterialTextViews as title, artist and album, and finally the ad container. The four image
     * buttons and three text views share types, so swapped arguments compile and bind the wrong
     * view.
     */
    public PlayerControlsBinding(@NonNull ConstraintLayout rootView2, @NonNull AppCompatImageButton appCompatImageButton, @NonNull FloatingActionButton floatingActionButton, @NonNull AppCompatImageButton appCompatImageButton2, @NonNull Slider slider, @NonNull AppCompatImageButton appCompatImageButton3, @NonNull AppCompatImageButton appCompatImageButton4, @NonNull MaterialTextView materialTextView, @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView2;
        this.prevButton = appCompatImageButton;
        this.playFab = floatingActionButton;
        this.nextButton = appCompatImageButton2;
        this.seekSlider = slider;
        this.shuffleButton = appCompatImageButton3;
        this.repeatButton = appCompatImageButton4;
        this.titleView = materialTextView;
        this.artistView = materialTextView2;
        this.albumView = materialTextView3;
        this.adContainer = frameLayout;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
