/*
 * Holds the views of a crop screen: a ConstraintLayout root, a preview image, a title, a
 * CropImageView from the simplecropview library and a nested LoadingBinding for an included
 * loading layout. The nested part is kept as a binding rather than a view. Its children are
 * reached through innerBinding, not through fields of this class.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.isseiaoki.simplecropview.CropImageView;

import androidx.viewbinding.ViewBinding;

public final class CropImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LoadingBinding innerBinding;

    @NonNull
    public final TextView title;

    @NonNull
    public final CropImageView cropImageView;

    /**
     * The loading binding is the last argument even though its field is declared third.
     */
    public CropImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                             @NonNull TextView titleView, @NonNull CropImageView cropImageView,
                             @NonNull LoadingBinding innerBindingView) {
        this.root = rootView;
        this.image = imageView;
        this.title = titleView;
        this.cropImageView = cropImageView;
        this.innerBinding = innerBindingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
