/*
 * Wraps a NestedScrollView whose content is exposed through a nested ListItemCardBinding rather
 * than as separate views, so its children are reached via contentBinding. getRoot returns the
 * scroll view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ListItemCardBinding contentBinding;

    public ScrollContentBinding(@NonNull NestedScrollView rootView,
                                 @NonNull ListItemCardBinding contentBindingView) {
        this.root = rootView;
        this.contentBinding = contentBindingView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
