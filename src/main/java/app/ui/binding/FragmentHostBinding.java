/*
 * Binds a FrameLayout that holds a FragmentContainerView and a MaterialToolbar. The container is
 * the view that fragments are placed into. This binding only stores references and performs no
 * fragment transactions. getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final MaterialToolbar toolbar;

    public FragmentHostBinding(@NonNull FrameLayout rootView,
                                @NonNull FragmentContainerView fragmentContainerView,
                                @NonNull MaterialToolbar toolbarView) {
        this.root = rootView;
        this.fragmentContainer = fragmentContainerView;
        this.toolbar = toolbarView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
