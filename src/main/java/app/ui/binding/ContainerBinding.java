/*
 * Keeps a ConstraintLayout root, a nested ConstraintLayout and a TextView together for one layout.
 * Both containers have the same type, so the constructor relies on argument position. The first is
 * the root returned by getRoot and the second is the inner container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout innerContainer;

    @NonNull
    public final TextView text;

    public ContainerBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ConstraintLayout innerContainerView,
                             @NonNull TextView textView) {
        this.root = rootView;
        this.innerContainer = innerContainerView;
        this.text = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
