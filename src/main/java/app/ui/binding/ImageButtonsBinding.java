/*
 * Binds a LinearLayout that holds previous and next AppCompatImageButtons and a FrameLayout
 * container. The constructor stores each required view in a final field, and getRoot returns the
 * LinearLayout. The binding itself adds no listeners to the buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;

import androidx.viewbinding.ViewBinding;

public final class ImageButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final AppCompatImageButton nextButton;

  @NonNull
  public final FrameLayout container;

  public ImageButtonsBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageButton previousButton, @NonNull AppCompatImageButton nextButton,
      @NonNull FrameLayout container) {
    this.root = root;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
