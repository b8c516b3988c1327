/*
 * Keeps btnClose, an image view, and btnGetIt, a LinearLayout, beneath a root ConstraintLayout
 * that getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageLinearBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView btnClose;
    @NonNull
    public final LinearLayout btnGetIt;

    /**
     * The rootView parameter shadows the field, so this.rootView is the target of the assignment;
     * the image goes to btnClose and the layout to btnGetIt.
     */
    public ImageLinearBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout2) {
        this.rootView = rootView;
        this.btnClose = appCompatImageView;
        this.btnGetIt = linearLayout2;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
