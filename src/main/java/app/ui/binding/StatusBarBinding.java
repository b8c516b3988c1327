/*
 * Binds a StatusBarView that is itself the root, together with a second StatusBarView,
 * bottomStatusBar. Both are required, and getRoot returns the first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import code.name.monkey.retromusic.views.StatusBarView;

import androidx.viewbinding.ViewBinding;

public final class StatusBarBinding implements ViewBinding {
  @NonNull
  public final StatusBarView root;

  @NonNull
  public final StatusBarView bottomStatusBar;

  public StatusBarBinding(@NonNull StatusBarView root, @NonNull StatusBarView bottomStatusBar) {
    this.root = root;
    this.bottomStatusBar = bottomStatusBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
