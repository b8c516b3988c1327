/*
 * Keeps final references to a row of playback controls under a ConstraintLayout and can build
 * itself from an already inflated view. bind looks up each required child by id in a fixed order
 * and stops at the first one that is absent, reporting that id's resource name in a
 * NullPointerException. Only when all five are found does it call the constructor, with the root
 * cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lutech.musicplayer.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerControlsBinding3 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageButton nextButton;
    @NonNull
    public final FloatingActionButton playPauseButton;
    @NonNull
    public final AppCompatImageButton previousButton;
    @NonNull
    public final AppCompatImageButton repeatButton;
    @NonNull
    public final AppCompatImageButton shuffleButton;

    public PlayerControlsBinding3(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final AppCompatImageButton nextButton,
            @NonNull final FloatingActionButton playPauseButton,
            @NonNull final AppCompatImageButton previousButton,
            @NonNull final AppCompatImageButton repeatButton,
            @NonNull final AppCompatImageButton shuffleButton
    ) {
        this.rootLayout = rootLayout;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.previousButton = previousButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
    }

    /**
     * The view must itself be a ConstraintLayout; a different root type passes every lookup but
     * fails with a ClassCastException at construction.
     */
    @NonNull
    public static PlayerControlsBinding3 bind(@NonNull final View view) {
        // Holds the id of the child being looked up, reported if it is missing
        int id = R.id.nextButton;
        // findChildViewById searches the children of view, not view itself, and returns null when
        // none carries the id. A child that has the id but a different class fails the cast with a
        // ClassCastException instead of the missing-view error.
        final AppCompatImageButton nextButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.nextButton);
        if (nextButton != null) {
            // Updating id before each lookup keeps the error accurate: if next and play/pause are
            // found but previousButton is not, id was set to R.id.previousButton and the message
            // names it.
            id = R.id.playPauseButton;
            final FloatingActionButton playPauseButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.playPauseButton);
            if (playPauseButton != null) {
                id = R.id.previousButton;
                final AppCompatImageButton previousButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.previousButton);
                if (previousButton != null) {
                    id = R.id.repeatButton;
                    final AppCompatImageButton repeatButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.repeatButton);
                    if (repeatButton != null) {
                        id = R.id.shuffleButton;
                        final AppCompatImageButton shuffleButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.shuffleButton);
                        if (shuffleButton != null) {
                            return new PlayerControlsBinding3(
                                    (ConstraintLayout) view,
                                    nextButton,
                                    playPauseButton,
                                    previousButton,
                                    repeatButton,
                                    shuffleButton
                            );
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName yields the full name in
        // package:type/entry form, which is appended to the message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
