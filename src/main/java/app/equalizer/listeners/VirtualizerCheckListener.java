/*
 * Mirrors the virtualizer switch's checked state into the shared EqualizerConfig settings and the
 * model's i flag, then updates the settings screen of the EffectFragment given at construction.
 * Unchecking shows the viewDisableVirtualizer overlay and disables fourthKnob; checking only hides
 * the overlay.
 */
package app.equalizer.listeners;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.equalizer.fragment.EffectFragment;

import com.bullhead.equalizer.EqualizerModel;

import app.ui.binding.EqualizerSettingsBinding;

import equalizer.EqualizerConfig;

public final class VirtualizerCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * The binding is fetched from this fragment on each callback rather than cached, so it tracks
     * the fragment's current view.
     */
    public final EffectFragment fragment;

    public VirtualizerCheckListener(EffectFragment effectFragment) {
        this.fragment = effectFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EffectFragment effectFragment = this.fragment;
        // A null fragment fails here with a NullPointerException before any setting changes.
        Intrinsics.checkNotNullParameter(effectFragment, "this$0");
        EqualizerModel equalizerModel = EqualizerConfig.equalizerModel;
        // Without a loaded model, i and EqualizerConfig.virtualizerEnabled keep their values,
        // though the overlay and knob are still updated below.
        if (equalizerModel != null) {
            equalizerModel.i = isChecked;
            EqualizerConfig.virtualizerEnabled = isChecked;
        }
        EqualizerSettingsBinding equalizerSettingsBinding = effectFragment.binding;
        if (equalizerSettingsBinding == null) {
            // Always throws, making the throw null unreachable; it fires when the switch changes
            // before the binding exists.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = equalizerSettingsBinding.viewDisableVirtualizer;
        Intrinsics.checkNotNullExpressionValue(view, "binding.viewDisableVirtualizer");
        // The overlay appears only when unchecked.
        view.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
        // Checking returns early, leaving fourthKnob's enabled state untouched.
        if (isChecked) {
            return;
        }
        EqualizerSettingsBinding equalizerSettingsBinding2 = effectFragment.binding;
        if (equalizerSettingsBinding2 != null) {
            equalizerSettingsBinding2.fourthKnob.setEnabled(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
