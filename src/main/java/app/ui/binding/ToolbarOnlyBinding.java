/*
 * Keeps a final reference to a toolbar and to the plain View root that getRoot returns, both set
 * once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarOnlyBinding implements ViewBinding {

    /**
     * Typed as View, so any root class can be passed; callers cast it if they need a layout type.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    public ToolbarOnlyBinding(@NonNull final View rootView,
                              @NonNull final MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
