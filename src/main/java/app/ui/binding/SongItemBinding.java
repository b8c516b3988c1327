package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.views.RetroShapeableImageView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the song item components, used to manage and interact with various UI
 * elements within this part of the application.
 */
public final class SongItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * thumbnail and artwork are separate image views of different types. Each has to be updated on
     * its own.
     */
    @NonNull
    public final AppCompatImageView thumbnail;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final RetroShapeableImageView artwork;

    /**
     * The stored order matches the declared order: root, thumbnail, titleText, artwork.
     */
    public SongItemBinding(@NonNull ConstraintLayout root,
                                  @NonNull AppCompatImageView thumbnail,
                                  @NonNull MaterialTextView titleText,
                                  @NonNull RetroShapeableImageView artwork) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.artwork = artwork;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
