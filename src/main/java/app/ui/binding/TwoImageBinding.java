/*
 * Holds a ConstraintLayout root and two ImageViews. Both images share a type, so the second
 * argument becomes firstImage and the third becomes secondImage. Swapping them at the call site
 * would compile but exchange the images. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    public TwoImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstImageView,
                            @NonNull ImageView secondImageView) {
        this.root = rootView;
        this.firstImage = firstImageView;
        this.secondImage = secondImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
