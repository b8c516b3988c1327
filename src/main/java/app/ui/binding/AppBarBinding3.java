package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the application bar (AppBar) section, used to manage and interact
 * with various UI components within this part of the application.
 */
public final class AppBarBinding3 implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Holds just the root and its toolbar. The root is a plain View, so this class does not fix
     * the outer container type.
     */
    public AppBarBinding3(@NonNull View root, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
