/*
 * Binds a FrameLayout root that holds a MaterialTextView, a MaterialToolbar and a second
 * FrameLayout, container. All four are required and stored once. getRoot returns the outer
 * FrameLayout, not container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Separate from root, though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout container;

  public ToolbarTextBinding(@NonNull FrameLayout root, @NonNull MaterialTextView textView,
      @NonNull MaterialToolbar toolbar, @NonNull FrameLayout container) {
    this.root = root;
    this.textView = textView;
    this.toolbar = toolbar;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
