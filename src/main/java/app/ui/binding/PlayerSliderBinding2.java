/*
 * Binds a LinearLayout that combines a nested set of player controls with a Slider, current and
 * total time texts, a title and a FrameLayout container. The nested controls arrive as a
 * PlayerControlsBinding3 that is already built, so their views are reached through that object
 * rather than through fields here. getRoot returns the LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PlayerSliderBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding kept as given; this class never reads into it.
   */
  @NonNull
  public final PlayerControlsBinding3 controls;

  @NonNull
  public final Slider slider;

  @NonNull
  public final MaterialTextView currentTime;

  @NonNull
  public final MaterialTextView totalTime;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final FrameLayout container;

  public PlayerSliderBinding2(@NonNull LinearLayout root, @NonNull PlayerControlsBinding3 controls,
      @NonNull Slider slider, @NonNull MaterialTextView currentTime,
      @NonNull MaterialTextView totalTime, @NonNull MaterialTextView title,
      @NonNull FrameLayout container) {
    this.root = root;
    this.controls = controls;
    this.slider = slider;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
    this.title = title;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
