/*
 * Wraps one owner object for four unrelated callbacks, and each method casts owner to the type it
 * needs. The theme preference listener restarts a settings fragment, the controller callback
 * applies bass boost through an equalizer fragment, and the paid-event listener reports ad revenue
 * for an activity. The player event ignores owner.
 */
package app.callbacks2;

import android.app.Activity;
import android.media.audiofx.BassBoost;

import androidx.preference.Preference;

import code.name.monkey.retromusic.activities.equalizer.fragment.EffectFragment;
import code.name.monkey.retromusic.fragments.settings.ThemeSettingsFragment;

import com.bullhead.equalizer.AnalogController;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads2.AdsUtils;
import equalizer.EqualizerConfig;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class EffectCallback implements ListenerSet.Event, AnalogController.a_2, Preference.OnPreferenceChangeListener,
		OnPaidEventListener {

	public final Object owner;

	public EffectCallback(final Object owner) {
		this.owner = owner;
	}

	@Override
	public final void invoke(final Object arg) {
		((Player.Listener) arg).onRenderedFirstFrame();
	}

	@Override
	public final boolean onPreferenceChange(final Preference preference, final Object newValue) {
		final ThemeSettingsFragment fragment = (ThemeSettingsFragment) this.owner;
		fragment.restartActivity();
		return true;
	}

	@Override
	public final void d(final int boost) {
		final EffectFragment fragment = (EffectFragment) this.owner;
		// Scale the controller position to a BassBoost strength.
		final short strength = (short) (boost * 52);
		// The shared config is set before the try, so it keeps the new strength even when no
		// BassBoost exists or setStrength throws.
		EqualizerConfig.bassStrength = strength;
		try {
			final BassBoost bassBoost = fragment.bassBoost;
			if ((bassBoost != null)) {
				bassBoost.setStrength(strength);
			}
			// This is reached only if setStrength did not throw, so after a failure the model can
			// lag behind the config.
			EqualizerConfig.equalizerModel.d = EqualizerConfig.bassStrength;
		} catch (final Exception exception) {
			exception.printStackTrace();
		}
	}

	@Override
	public final void onPaidEvent(final AdValue it) {
		final Activity activity = (Activity) this.owner;
		long valueMicros = it.getValueMicros();
		String currencyCode = it.getCurrencyCode();
		// Revenue is first tracked from the raw micros and currency, then logged with the whole
		// AdValue under the "banner" label.
		AdsUtils.INSTANCE.trackAdRevenue(valueMicros, currencyCode);
		AdsUtils.INSTANCE.logAdRevenue(activity, it, "banner");
	}
}
