package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the Toolbar Divider components, used to manage and interact with
 * user interface elements within this part of the application.
 */
public final class ToolbarDividerBinding implements ViewBinding {
    /**
     * The root is typed as a plain View, so getRoot needs no cast and the layout's outer container
     * type is not fixed here.
     */
    @NonNull
    public final View root;
    @NonNull
    public final View divider;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The fields are final. Binding a new inflation needs a new instance.
     */
    public ToolbarDividerBinding(@NonNull View root, @NonNull View divider,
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
