/*
 * Groups the root view, a divider and a MaterialToolbar of one app bar layout, so callers use
 * fields instead of lookups. The root is typed only as View, so a caller that needs a specific
 * layout type must cast it; getRoot returns it unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class AppBarBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialToolbar toolbar;

    public AppBarBinding(@NonNull View rootView, @NonNull View dividerView,
                          @NonNull MaterialToolbar toolbarView) {
        this.root = rootView;
        this.divider = dividerView;
        this.toolbar = toolbarView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
