/*
 * Holds only the RelativeLayout root of a layout that exposes no child views, and getRoot returns
 * that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class SimpleLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public SimpleLayoutBinding(
            @NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
