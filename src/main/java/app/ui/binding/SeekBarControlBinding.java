/*
 * Binds a LinearLayout that holds a nested PlayerControlsBinding3, an AppCompatSeekBar, time and
 * duration texts, title, subtitle and artist texts, and a FrameLayout container. The constructor
 * takes ten arguments but keeps nine, and getRoot returns the LinearLayout. This class sets no
 * listeners or values on the seek bar or the texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class SeekBarControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A nested binding held as given, so its views are reached through it.
   */
  @NonNull
  public final PlayerControlsBinding3 controls;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final MaterialTextView timeText;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView artistText;

  @NonNull
  public final FrameLayout container;

  // The image view argument is accepted but not kept.
  public SeekBarControlBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView imageView, @NonNull PlayerControlsBinding3 controls,
      @NonNull AppCompatSeekBar seekBar, @NonNull MaterialTextView timeText,
      @NonNull MaterialTextView durationText, @NonNull MaterialTextView titleText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView artistText,
      @NonNull FrameLayout container) {
    // No field receives imageView, so neither getRoot nor the fields give a way back to it.
    this.root = root;
    this.controls = controls;
    this.seekBar = seekBar;
    this.timeText = timeText;
    this.durationText = durationText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.artistText = artistText;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
