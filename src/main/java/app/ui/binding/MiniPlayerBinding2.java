/*
 * Keeps final references to the views of a compact player with playback buttons and track text,
 * all supplied once through the constructor and reported from a ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class MiniPlayerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageButton previousButton;
    @NonNull
    public final FloatingActionButton playPauseButton;
    @NonNull
    public final AppCompatImageButton nextButton;
    @NonNull
    public final AppCompatImageButton repeatButton;
    @NonNull
    public final AppCompatImageButton shuffleButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView artistText;
    @NonNull
    public final MaterialTextView albumText;
    @NonNull
    public final MaterialTextView timeText;
    /**
     * Holds no references to its own children, so anything inside it is reached through the
     * FrameLayout itself.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The four AppCompatImageButton arguments run previous, next, repeat, shuffle, with the
     * FloatingActionButton between previous and next. The four MaterialTextView arguments run
     * title, artist, album, time. The compiler cannot catch a swap within either run, so this
     * order is the contract callers must follow.
     */
    public MiniPlayerBinding2(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final AppCompatImageButton previousButton,
            @NonNull final FloatingActionButton playPauseButton,
            @NonNull final AppCompatImageButton nextButton,
            @NonNull final AppCompatImageButton repeatButton,
            @NonNull final AppCompatImageButton shuffleButton,
            @NonNull final MaterialTextView titleText,
            @NonNull final MaterialTextView artistText,
            @NonNull final MaterialTextView albumText,
            @NonNull final MaterialTextView timeText,
            @NonNull final FrameLayout frameContainer
    ) {
        this.rootLayout = rootLayout;
        this.previousButton = previousButton;
        this.playPauseButton = playPauseButton;
        this.nextButton = nextButton;
        this.repeatButton = repeatButton;
        this.shuffleButton = shuffleButton;
        this.titleText = titleText;
        this.artistText = artistText;
        this.albumText = albumText;
        this.timeText = timeText;
        this.frameContainer = frameContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
