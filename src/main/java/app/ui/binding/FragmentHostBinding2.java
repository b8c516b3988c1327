/*
 * Holds the three views of a fragment-hosting screen: a FrameLayout root, the
 * FragmentContainerView that fragments are placed into and a MaterialToolbar. All three are
 * required and fixed at construction, and getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class FragmentHostBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentHostBinding2(@NonNull FrameLayout root,
      @NonNull FragmentContainerView fragmentContainer, @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
