/*
 * Holds the views of a player screen under one ConstraintLayout: album and background artwork,
 * previous, play-pause and next controls, a progress Slider with current and total time texts, an
 * artist text, two more texts, a CircularSeekBar and a toolbar. The constructor takes fifteen
 * views and assigns each to a final field. Of these, only frame is nullable. getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.views.RetroShapeableImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RetroShapeableImageView albumArt;

  /**
   * Has the same RetroShapeableImageView type as albumArt, but the two are separate views set from
   * separate arguments.
   */
  @NonNull
  public final RetroShapeableImageView backgroundArt;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final FloatingActionButton playPauseFab;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final Slider progressSlider;

  @NonNull
  public final MaterialTextView currentTime;

  @NonNull
  public final MaterialTextView totalTime;

  @NonNull
  public final MaterialTextView artistText;

  /**
   * The only nullable view here, so callers must check frame for null before using it.
   */
  @Nullable
  public final FrameLayout frame;

  @NonNull
  public final MaterialTextView leftText;

  @NonNull
  public final MaterialTextView rightText;

  /**
   * Held alongside progressSlider, but the binding keeps no link between the two, so any shared
   * position has to be kept by the code that uses them.
   */
  @NonNull
  public final CircularSeekBar circularSeekBar;

  /**
   * Many parameters share a type, such as the three MaterialTextView texts after totalTime, so a
   * swapped argument still compiles and binds the wrong view.
   */
  public PlayerControlsBinding4(@NonNull ConstraintLayout root,
      @NonNull RetroShapeableImageView albumArt,
      @NonNull RetroShapeableImageView backgroundArt, @NonNull ImageButton previousButton,
      @NonNull FloatingActionButton playPauseFab, @NonNull MaterialToolbar toolbar,
      @NonNull ImageButton nextButton, @NonNull Slider progressSlider,
      @NonNull MaterialTextView currentTime, @NonNull MaterialTextView totalTime,
      @NonNull MaterialTextView artistText, @Nullable FrameLayout frame,
      @NonNull MaterialTextView leftText, @NonNull MaterialTextView rightText,
      @NonNull CircularSeekBar circularSeekBar) {
    this.root = root;
    this.albumArt = albumArt;
    this.backgroundArt = backgroundArt;
    this.previousButton = previousButton;
    this.playPauseFab = playPauseFab;
    this.toolbar = toolbar;
    this.nextButton = nextButton;
    this.progressSlider = progressSlider;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
    this.artistText = artistText;
    this.frame = frame;
    this.leftText = leftText;
    this.rightText = rightText;
    this.circularSeekBar = circularSeekBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
