/*
 * Pairs a ConstraintLayout root with its single ImageView, stored as imgAvatarSong, so callers can
 * set the image without a lookup. getRoot returns the ConstraintLayout for attaching to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageOverlayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imgAvatarSong;

    public ImageOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
        this.root = rootView;
        this.imgAvatarSong = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
