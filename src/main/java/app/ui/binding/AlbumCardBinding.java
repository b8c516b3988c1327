/*
 * Holds direct references to the views of an album card laid out in a frame layout, so callers
 * reach the cover image, the card and two text views as typed fields instead of looking them up by
 * id; the constructor sets each field once and they are only read after that.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the album card section, used to manage and interact with various UI
 * components within this part of the application.
 */
public final class AlbumCardBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final AppCompatImageView cover;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Arguments are stored as given, and the two text views share a type, so swapping them
     * compiles but wires each field to the other view.
     */
    public AlbumCardBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView cover,
                           @NonNull MaterialCardView card, @NonNull MaterialTextView titleText,
                           @NonNull MaterialTextView subtitleText) {
        this.root = root;
        this.cover = cover;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
