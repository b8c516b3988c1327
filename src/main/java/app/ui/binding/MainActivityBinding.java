/*
 * Keeps final references to a main screen's fragment container and toolbar under a
 * ConstraintLayout root, set once through the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class MainActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A FragmentContainerView, so fragments are placed into it through a FragmentManager instead
     * of by adding child views directly.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final MaterialToolbar toolbar;

    public MainActivityBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final FragmentContainerView fragmentContainer,
            @NonNull final MaterialToolbar toolbar
    ) {
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
