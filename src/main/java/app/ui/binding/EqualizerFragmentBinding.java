/*
 * Holds the equalizer screen's views as final typed fields, filled only through the constructor.
 * No lookup happens here, so whoever builds it must already have found each view, and getRoot
 * returns the root it was given. The non-null annotations are a promise to callers rather than a
 * runtime check: nothing here rejects a null argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.ads.TemplateView;
import code.name.monkey.retromusic.views.VisualizerView;

import com.bullhead.equalizer.CustomBassButton;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the equalizer screen (R.layout.fragment_equalizer): the preset row and
 * power button, the two dials with the images turned with them, the first five band sliders
 * with their labels, the two visualizers and the native ad.
 */
public final class EqualizerFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomBassButton btnBass;

  /**
   * The preset button is a ConstraintLayout, the same type as root. Swapping the first and third
   * constructor arguments therefore still compiles.
   */
  @NonNull
  public final ConstraintLayout btnCurrentPreset;

  @NonNull
  public final ImageView btnEqualizerPower;

  @NonNull
  public final CustomBassButton btnStereo;

  @NonNull
  public final FrameLayout frBass;

  @NonNull
  public final FrameLayout frStereo;

  @NonNull
  public final ImageView ivPreset;

  /** The image over the bass dial (R.id.ivRotationBass). */
  @NonNull
  public final ImageView bassDial;

  /** The image over the reverb dial (R.id.ivRotationStereo), turned with it. */
  @NonNull
  public final ImageView reverbDial;

  @NonNull
  public final TemplateView myTemplate;

  /**
   * The band fields are declared alphabetically, so 125 Hz comes before 31 Hz. Reading the sliders
   * in band order means picking them by name, not by position.
   */
  @NonNull
  public final VerticalSeekBar sb125Hz;

  @NonNull
  public final VerticalSeekBar sb250Hz;

  @NonNull
  public final VerticalSeekBar sb31Hz;

  @NonNull
  public final VerticalSeekBar sb500Hz;

  @NonNull
  public final VerticalSeekBar sb62Hz;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv125Hz;

  @NonNull
  public final TextView tv250Hz;

  @NonNull
  public final TextView tv31Hz;

  @NonNull
  public final TextView tv500Hz;

  @NonNull
  public final TextView tv62Hz;

  @NonNull
  public final TextView tvPresetName;

  @NonNull
  public final VisualizerView visualizerViewLeft;

  @NonNull
  public final VisualizerView visualizerViewRight;

  /**
   * The five VerticalSeekBar and six TextView parameters share types, so the compiler cannot catch
   * two swapped arguments. Sliders and labels both come in 125, 250, 31, 500, 62 Hz order, not by
   * frequency, and each must match the field of the same name. For example, passing the 31 Hz
   * slider first would store it as sb125Hz.
   */
  public EqualizerFragmentBinding(@NonNull ConstraintLayout root, @NonNull CustomBassButton btnBass,
      @NonNull ConstraintLayout btnCurrentPreset, @NonNull ImageView btnEqualizerPower,
      @NonNull CustomBassButton btnStereo, @NonNull FrameLayout frBass,
      @NonNull FrameLayout frStereo, @NonNull ImageView ivPreset, @NonNull ImageView bassDial,
      @NonNull ImageView reverbDial, @NonNull TemplateView myTemplate,
      @NonNull VerticalSeekBar sb125Hz, @NonNull VerticalSeekBar sb250Hz,
      @NonNull VerticalSeekBar sb31Hz, @NonNull VerticalSeekBar sb500Hz,
      @NonNull VerticalSeekBar sb62Hz, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tv125Hz, @NonNull TextView tv250Hz, @NonNull TextView tv31Hz,
      @NonNull TextView tv500Hz, @NonNull TextView tv62Hz, @NonNull TextView tvPresetName,
      @NonNull VisualizerView visualizerViewLeft, @NonNull VisualizerView visualizerViewRight) {
    // Each field keeps the very view object passed in; Java assigns the reference and makes no
    // copy. Changes made through a field therefore change the view on screen.
    this.root = root;
    this.btnBass = btnBass;
    this.btnCurrentPreset = btnCurrentPreset;
    this.btnEqualizerPower = btnEqualizerPower;
    this.btnStereo = btnStereo;
    this.frBass = frBass;
    this.frStereo = frStereo;
    this.ivPreset = ivPreset;
    this.bassDial = bassDial;
    this.reverbDial = reverbDial;
    this.myTemplate = myTemplate;
    this.sb125Hz = sb125Hz;
    this.sb250Hz = sb250Hz;
    this.sb31Hz = sb31Hz;
    this.sb500Hz = sb500Hz;
    this.sb62Hz = sb62Hz;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tv125Hz = tv125Hz;
    this.tv250Hz = tv250Hz;
    this.tv31Hz = tv31Hz;
    this.tv500Hz = tv500Hz;
    this.tv62Hz = tv62Hz;
    this.tvPresetName = tvPresetName;
    this.visualizerViewLeft = visualizerViewLeft;
    this.visualizerViewRight = visualizerViewRight;
  }

  /**
   * Returns the constraint layout given as root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
