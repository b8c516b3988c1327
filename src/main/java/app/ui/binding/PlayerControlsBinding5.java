/*
 * Holds the views of a player controls layout with a constraint layout root: four image buttons, a
 * floating action button, a seek bar, three text views and a frame container. The constructor
 * assigns each field once, and MainScreenBinding nests an instance of this class as its
 * playerPanel.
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

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the player controls section, used to manage and interact with various UI
 * components within this part of the application.
 */
public final class PlayerControlsBinding5 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton playButton;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final AppCompatImageButton previousButton;
    /**
     * An AppCompat seek bar, so position is integer progress up to its max, unlike the
     * float-valued Material sliders in the other player bindings.
     */
    @NonNull
    public final AppCompatSeekBar seekBar;
    @NonNull
    public final AppCompatImageButton nextButton;
    @NonNull
    public final AppCompatImageButton repeatButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView artistText;
    @NonNull
    public final MaterialTextView timeText;
    @NonNull
    public final FrameLayout container;

    /**
     * Four AppCompatImageButton and three MaterialTextView parameters are positional, so swapping
     * previousButton and nextButton, for example, compiles but makes each field point at the other
     * button.
     */
    public PlayerControlsBinding5(@NonNull ConstraintLayout root,
                       @NonNull AppCompatImageButton playButton, @NonNull FloatingActionButton fab,
                       @NonNull AppCompatImageButton previousButton, @NonNull AppCompatSeekBar seekBar,
                       @NonNull AppCompatImageButton nextButton,
                       @NonNull AppCompatImageButton repeatButton,
                       @NonNull MaterialTextView titleText, @NonNull MaterialTextView artistText,
                       @NonNull MaterialTextView timeText, @NonNull FrameLayout container) {
        this.root = root;
        this.playButton = playButton;
        this.fab = fab;
        this.previousButton = previousButton;
        this.seekBar = seekBar;
        this.nextButton = nextButton;
        this.repeatButton = repeatButton;
        this.titleText = titleText;
        this.artistText = artistText;
        this.timeText = timeText;
        this.container = container;
    }

    /**
     * Returns the constraint layout given as root; when nested as MainScreenBinding.playerPanel,
     * this is the embedded panel's view, not the main screen's.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
