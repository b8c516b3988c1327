package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the collapsing header section, used to manage and interact with various
 * UI components within this part of the application.
 */
public final class CollapsingHeaderBinding implements ViewBinding {
    /**
     * root and collapsingToolbar share a type but are separate fields. Nothing here checks whether
     * they refer to the same view.
     */
    @NonNull
    public final CollapsingToolbarLayout root;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final FrameLayout contentContainer;

    /**
     * Swapping the two CollapsingToolbarLayout arguments still compiles, so their order must match
     * the fields they are meant for.
     */
    public CollapsingHeaderBinding(@NonNull CollapsingToolbarLayout root,
                                    @NonNull CollapsingToolbarLayout collapsingToolbar,
                                    @NonNull MaterialToolbar toolbar,
                                    @NonNull FrameLayout contentContainer) {
        this.root = root;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
