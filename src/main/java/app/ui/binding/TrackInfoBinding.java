package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.views.RetroShapeableImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the track info components, used to manage and interact with various UI
 * elements within this part of the application.
 */
public final class TrackInfoBinding implements ViewBinding {
    /**
     * Only the title and artwork are held here. Any other view in the layout has to be found
     * through root.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final RetroShapeableImageView artwork;

    /**
     * The three arguments have different types, so they cannot be passed in the wrong order
     * without a compile error.
     */
    public TrackInfoBinding(@NonNull ConstraintLayout root,
                                  @NonNull MaterialTextView titleText,
                                  @NonNull RetroShapeableImageView artwork) {
        this.root = root;
        this.titleText = titleText;
        this.artwork = artwork;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
