/*
 * Mirrors the loudness switch's checked state into the shared EqualizerConfig settings and the
 * model's j flag, then updates the settings screen of the EffectFragment given at construction.
 * Unchecking shows the viewDisableLoudness overlay and disables thirdKnob; checking only hides the
 * overlay.
 */
package app.equalizer.listeners;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.equalizer.fragment.EffectFragment;

import com.bullhead.equalizer.EqualizerModel;

import app.ui.binding.EqualizerSettingsBinding;

import equalizer.EqualizerConfig;

public final class LoudnessCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The binding is read from this fragment on every callback rather than cached, so it reflects
     * the fragment's current view state.
     */
    public final EffectFragment fragment;

    public LoudnessCheckListener(EffectFragment effectFragment) {
        this.fragment = effectFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EffectFragment effectFragment = this.fragment;
        // A null fragment fails here with a NullPointerException before any setting changes.
        Intrinsics.checkNotNullParameter(effectFragment, "this$0");
        EqualizerModel equalizerModel = EqualizerConfig.equalizerModel;
        // When no model is loaded, both j and EqualizerConfig.loudnessEnabled keep their old
        // values, but the overlay and knob are still updated.
        if (equalizerModel != null) {
            equalizerModel.j = isChecked;
            EqualizerConfig.loudnessEnabled = isChecked;
        }
        EqualizerSettingsBinding equalizerSettingsBinding = effectFragment.binding;
        if (equalizerSettingsBinding == null) {
            // Always throws, so the following throw null never runs; it fires if the switch
            // changes before the binding is set.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = equalizerSettingsBinding.viewDisableLoudness;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewDisableLoudness");
        // The overlay shows only while unchecked.
        view.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
        // Checking returns early, so thirdKnob keeps its current enabled state.
        if (isChecked) {
            return;
        }
        EqualizerSettingsBinding equalizerSettingsBinding2 = effectFragment.binding;
        if (equalizerSettingsBinding2 != null) {
            equalizerSettingsBinding2.thirdKnob.setEnabled(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
