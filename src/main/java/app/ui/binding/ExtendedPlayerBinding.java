/*
 * Keeps final references to the views of a player screen with playback buttons, a seek slider and
 * track text. They are passed in once through the constructor and fixed afterwards, and getRoot
 * reports the ConstraintLayout passed as the first argument.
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

public final class ExtendedPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final FloatingActionButton playFab;
    @NonNull
    public final AppCompatImageButton shuffleButton;
    @NonNull
    public final Slider seekSlider;
    @NonNull
    public final AppCompatImageButton repeatButton;
    @NonNull
    public final AppCompatImageButton menuButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView artistText;
    @NonNull
    public final MaterialTextView timeText;
    @NonNull
    public final MaterialTextView durationText;
    @NonNull
    public final MaterialTextView infoText;
    /**
     * Holds no references to its own children, so anything placed in it is reached through the
     * FrameLayout itself.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Order matters for two runs of same-typed arguments. The four image buttons go back, shuffle,
     * repeat, menu, with the play FloatingActionButton between back and shuffle. The five text
     * views go title, artist, time, duration, info. A swap inside a run still compiles but binds
     * the wrong view.
     */
    public ExtendedPlayerBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final AppCompatImageButton backButton,
            @NonNull final FloatingActionButton playFab,
            @NonNull final AppCompatImageButton shuffleButton,
            @NonNull final Slider seekSlider,
            @NonNull final AppCompatImageButton repeatButton,
            @NonNull final AppCompatImageButton menuButton,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView artistText,
            @NonNull final MaterialTextView timeText,
            @NonNull final MaterialTextView durationText,
            @NonNull final MaterialTextView infoText,
            @NonNull final FrameLayout frameContainer
    ) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.playFab = playFab;
        this.shuffleButton = shuffleButton;
        this.seekSlider = seekSlider;
        this.repeatButton = repeatButton;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.artistText = artistText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.infoText = infoText;
        this.frameContainer = frameContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
