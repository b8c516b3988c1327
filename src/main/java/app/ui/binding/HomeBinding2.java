/*
 * Keeps typed references to a screen laid out in a CoordinatorLayout: an image, a LinearLayout for
 * the main content, a button, primary and secondary text and a toolbar. The constructor stores
 * each view once in a final field, so the set of views cannot change after creation. getRoot
 * returns the CoordinatorLayout, which is the view to add to a parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class HomeBinding2 implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  @NonNull
  public final MaterialToolbar toolbar;

  public HomeBinding2(@NonNull CoordinatorLayout root, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout mainContent, @NonNull MaterialButton button,
      @NonNull MaterialTextView primaryText, @NonNull MaterialTextView secondaryText,
      @NonNull MaterialToolbar toolbar) {
    // Every argument is marked non-null, so readers of these fields need no null checks.
    this.root = root;
    this.imageView = imageView;
    this.mainContent = mainContent;
    this.button = button;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
