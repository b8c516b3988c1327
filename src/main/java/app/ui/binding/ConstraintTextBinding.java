/*
 * Stores a root ConstraintLayout, a separate container ConstraintLayout and one TextView; getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    /**
     * The two ConstraintLayout arguments go to rootView and container in that order, so swapping
     * them changes what getRoot returns.
     */
    public ConstraintTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.textView = textView2;
    }

    @Override // v4.a_2
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
