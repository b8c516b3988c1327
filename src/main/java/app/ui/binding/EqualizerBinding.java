/*
 * Groups the views of a two-channel equalizer panel under one ConstraintLayout: a pair of
 * AnalogController dials, a pair of VerticalSeekBar sliders and a label for each side. There are
 * two constructors, and the shorter one leaves both knob fields null. Code that reads bassKnob or
 * reverbKnob must therefore know which constructor built the binding. getRoot returns the
 * ConstraintLayout for attaching the panel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bullhead.equalizer.AnalogController;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import androidx.viewbinding.ViewBinding;

public final class EqualizerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AnalogController leftAnalog;

  @NonNull
  public final AnalogController rightAnalog;

  @NonNull
  public final VerticalSeekBar leftSeek;

  @NonNull
  public final VerticalSeekBar rightSeek;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  /** The bass and reverb knob images, turned with their dials. Null when built without them. */
  public final View bassKnob;

  public final View reverbKnob;

  /**
   * Takes only the seven required views, with no knob images.
   */
  public EqualizerBinding(@NonNull ConstraintLayout root, @NonNull AnalogController leftAnalog,
      @NonNull AnalogController rightAnalog, @NonNull VerticalSeekBar leftSeek,
      @NonNull VerticalSeekBar rightSeek, @NonNull TextView leftLabel,
      @NonNull TextView rightLabel) {
    this.root = root;
    this.leftAnalog = leftAnalog;
    this.rightAnalog = rightAnalog;
    this.leftSeek = leftSeek;
    this.rightSeek = rightSeek;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    // Both knob fields are final, so they must be assigned here, and null is what marks a binding
    // built without knob views.
    this.bassKnob = null;
    this.reverbKnob = null;
  }

  /** The same, with the bass and reverb knob images. */
  public EqualizerBinding(@NonNull ConstraintLayout root, @NonNull AnalogController leftAnalog,
      @NonNull AnalogController rightAnalog, @NonNull VerticalSeekBar leftSeek,
      @NonNull VerticalSeekBar rightSeek, @NonNull TextView leftLabel,
      @NonNull TextView rightLabel, @NonNull View bassKnob, @NonNull View reverbKnob) {
    this.root = root;
    this.leftAnalog = leftAnalog;
    this.rightAnalog = rightAnalog;
    this.leftSeek = leftSeek;
    this.rightSeek = rightSeek;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.bassKnob = bassKnob;
    this.reverbKnob = reverbKnob;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
