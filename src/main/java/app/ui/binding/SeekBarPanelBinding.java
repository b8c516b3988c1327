/*
 * Keeps final references to a panel with images, a title, two seek bars and a nested
 * LoadingBinding, all set once by the constructor, with the first ConstraintLayout argument as
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SeekBarPanelBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Shares rootLayout's type, so it must go in the sixth constructor position; swapping it with
     * the first argument compiles but makes getRoot return this layout.
     */
    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final ImageView albumImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView artImage;

    @NonNull
    public final ImageView thumbImage;

    @NonNull
    public final LoadingBinding innerBinding;

    @NonNull
    public final SeekBar seekBarOne;

    @NonNull
    public final SeekBar seekBarTwo;

    /**
     * The three ImageView arguments go album, art, thumb, and the two SeekBars go one then two;
     * the compiler accepts any swap among them.
     */
    public SeekBarPanelBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final ImageView albumImage,
            @NonNull final TextView titleText,
            @NonNull final ImageView artImage,
            @NonNull final ImageView thumbImage,
            @NonNull final ConstraintLayout controlsLayout,
            @NonNull final LoadingBinding innerBinding,
            @NonNull final SeekBar seekBarOne,
            @NonNull final SeekBar seekBarTwo
    ) {
        this.rootLayout = rootLayout;
        this.albumImage = albumImage;
        this.titleText = titleText;
        this.artImage = artImage;
        this.thumbImage = thumbImage;
        this.controlsLayout = controlsLayout;
        this.innerBinding = innerBinding;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
