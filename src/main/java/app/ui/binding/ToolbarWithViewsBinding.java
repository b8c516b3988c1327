package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the toolbar section, used to manage and interact with various UI
 * components within this part of the application.
 */
public final class ToolbarWithViewsBinding implements ViewBinding {
    @NonNull
    public final View root;
    /**
     * divider is a plain View, so only generic View calls such as visibility or background apply
     * to it.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * This has the same three-view shape as ToolbarDividerBinding but is a distinct type. The two
     * bindings are not interchangeable.
     */
    public ToolbarWithViewsBinding(@NonNull View root, @NonNull View divider,
                                  @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.divider = divider;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
