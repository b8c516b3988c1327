/*
 * Mirrors the 3D switch's checked state into the shared EqualizerConfig settings and the model's h
 * flag, then updates the settings screen of the EffectFragment given at construction. Unchecking
 * shows the viewDisable3D overlay and disables firstKnob; checking only hides the overlay.
 */
package app.equalizer.listeners;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.equalizer.fragment.EffectFragment;

import com.bullhead.equalizer.EqualizerModel;

import app.ui.binding.EqualizerSettingsBinding;

import equalizer.EqualizerConfig;

public final class ThreeDCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The binding is read from this fragment on each callback instead of being cached, so it
     * always matches the fragment's current view.
     */
    public final EffectFragment fragment;

    public ThreeDCheckListener(EffectFragment effectFragment) {
        this.fragment = effectFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EffectFragment effectFragment = this.fragment;
        // A null fragment fails here with a NullPointerException before any setting changes.
        Intrinsics.checkNotNullParameter(effectFragment, "this$0");
        EqualizerModel equalizerModel = EqualizerConfig.equalizerModel;
        // If no model exists yet, h and EqualizerConfig.threeDEnabled stay unchanged, while the
        // overlay and knob updates below still run.
        if (equalizerModel != null) {
            equalizerModel.h = isChecked;
            EqualizerConfig.threeDEnabled = isChecked;
        }
        EqualizerSettingsBinding equalizerSettingsBinding = effectFragment.binding;
        if (equalizerSettingsBinding == null) {
            // This helper always throws, so throw null is never reached; it fires when the switch
            // changes before the binding is assigned.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = equalizerSettingsBinding.viewDisable3D;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewDisable3D");
        // The overlay shows only while unchecked.
        view.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
        // Checking stops here, so firstKnob's enabled state is left as it was.
        if (isChecked) {
            return;
        }
        EqualizerSettingsBinding equalizerSettingsBinding2 = effectFragment.binding;
        if (equalizerSettingsBinding2 != null) {
            equalizerSettingsBinding2.firstKnob.setEnabled(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
