/*
 * Holds a screen's views under a CoordinatorLayout: a ShapeableImageView cover, a
 * RetroShapeableImageView avatar, a text field made of a TextInputLayout and a TextInputEditText,
 * a floating action button and a toolbar. The binding only stores references, and getRoot returns
 * the CoordinatorLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import code.name.monkey.retromusic.views.RetroShapeableImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ShapeImageBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final ShapeableImageView coverImage;

  /**
   * Text is read from nameEdit, the TextInputEditText, while hints and error messages are set on
   * nameLayout, the TextInputLayout.
   */
  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A RetroShapeableImageView, a separate type from coverImage, so the two cannot be swapped in
   * the constructor.
   */
  @NonNull
  public final RetroShapeableImageView avatarImage;

  public ShapeImageBinding(@NonNull CoordinatorLayout root, @NonNull ShapeableImageView coverImage,
      @NonNull TextInputEditText nameEdit, @NonNull TextInputLayout nameLayout,
      @NonNull FloatingActionButton fab, @NonNull MaterialToolbar toolbar,
      @NonNull RetroShapeableImageView avatarImage) {
    this.root = root;
    this.coverImage = coverImage;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.fab = fab;
    this.toolbar = toolbar;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
