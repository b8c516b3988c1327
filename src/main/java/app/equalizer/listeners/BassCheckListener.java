/*
 * Mirrors the bass switch's checked state into the shared EqualizerConfig settings and the model's
 * g flag, then updates the settings screen of the EffectFragment given at construction. Unchecking
 * shows the viewDisableBass overlay and disables secondKnob; checking only hides the overlay.
 */
package app.equalizer.listeners;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.equalizer.fragment.EffectFragment;

import com.bullhead.equalizer.EqualizerModel;

import app.ui.binding.EqualizerSettingsBinding;

import equalizer.EqualizerConfig;

public final class BassCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The binding is read from this fragment on every callback rather than cached, so it reflects
     * whatever the fragment holds at that moment.
     */
    public final EffectFragment fragment;

    public BassCheckListener(EffectFragment effectFragment) {
        this.fragment = effectFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EffectFragment effectFragment = this.fragment;
        // A null fragment fails here with a NullPointerException before any setting changes.
        Intrinsics.checkNotNullParameter(effectFragment, "this$0");
        EqualizerModel equalizerModel = EqualizerConfig.equalizerModel;
        // With no model loaded, neither g nor EqualizerConfig.bassEnabled changes, yet the overlay
        // and knob below are still updated.
        if (equalizerModel != null) {
            equalizerModel.g = isChecked;
            EqualizerConfig.bassEnabled = isChecked;
        }
        EqualizerSettingsBinding equalizerSettingsBinding = effectFragment.binding;
        if (equalizerSettingsBinding == null) {
            // This call always throws, so the throw null after it never runs; it fires when the
            // switch changes before the fragment's binding is set.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = equalizerSettingsBinding.viewDisableBass;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewDisableBass");
        // The overlay shows only while unchecked.
        view.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
        // Checking returns here, so secondKnob keeps whatever enabled state it already had.
        if (isChecked) {
            return;
        }
        EqualizerSettingsBinding equalizerSettingsBinding2 = effectFragment.binding;
        if (equalizerSettingsBinding2 != null) {
            equalizerSettingsBinding2.secondKnob.setEnabled(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
