/*
 * Binds a small row layout of one image and one text under a ConstraintLayout root. The
 * constructor only stores the three views, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public ItemTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                            @NonNull TextView textView) {
        this.root = rootView;
        this.image = imageView;
        this.text = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
