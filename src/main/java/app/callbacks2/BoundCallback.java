/*
 * Packs two untyped references into one object that can act as any of four callbacks: a
 * listener-set event, a preference-change listener, a purchases-query listener and an execute
 * hook. Each callback method casts primary and secondary to different types. An instance therefore
 * works only for the callback its constructor arguments were built for, and any other use fails
 * with ClassCastException. The listener-set event ignores both fields and works on its argument
 * alone.
 */
package app.callbacks2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.preference.Preference;

import code.name.monkey.retromusic.activities.billing.BillingHelper;
import code.name.monkey.retromusic.appshortcuts.DynamicShortcutManager;
import code.name.monkey.retromusic.fragments.settings.AbsSettingsFragment;
import code.name.monkey.retromusic.fragments.settings.ThemeSettingsFragment;

import com.android.billingclient.api.BillingResult;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import androidx.media3.common.util.ListenerSet;
import com.android.billingclient.api.PurchasesResponseListener;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BoundCallback implements ListenerSet.Event, Preference.OnPreferenceChangeListener,
		PurchasesResponseListener, zd.a_2.a_3 {

	public final Object primary;
	public final Object secondary;

	public BoundCallback(final Object primary, final Object secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	@Override
	public void invoke(final Object arg) {
		final var player = (c2.b_2) arg;
		player.z();
		player.w();
	}

	@Override
	public boolean onPreferenceChange(final Preference preference, final Object newValue) {
		final ThemeSettingsFragment fragment = (ThemeSettingsFragment) this.primary;
		final Preference changedPreference = (Preference) this.secondary;
		AbsSettingsFragment.setSummary(changedPreference, newValue);
		final Context context = fragment.requireContext();
		// The timestamp and flag go to a private preferences file separate from the default one.
		// apply() updates the in-memory values at once and writes to disk in the background, so
		// the restart below already sees them.
		final SharedPreferences sharedPreferences = context
		.getSharedPreferences("[[jdoe_app-theme-helper]]", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong("values_changed",
		System.currentTimeMillis()).putBoolean("is_configured", true).apply();
		// Dynamic app shortcuts exist only from API level 25, so older devices skip the refresh.
		if ((Build.VERSION.SDK_INT >= 25)) {
			final Context context2 = fragment.requireContext();
			final DynamicShortcutManager manager = new DynamicShortcutManager(context2);
			manager.updateDynamicShortcuts();
		}
		fragment.restartActivity();
		// Returning true lets the preference keep newValue.
		return true;
	}

	@Override
	public Object execute() {
		final xd.i_2 store = (xd.i_2) this.primary;
		final Map events = (Map) this.secondary;
		// Keys must be String and values Integer. A null value fails when it is unboxed to int.
		for (Map.Entry entry : (Set<Map.Entry>) events.entrySet()) {
			int taskId = (Integer) entry.getValue();
			String taskPrefix = (String) entry.getKey();
			store.i.recordDroppedEvents(taskId, LogEventDropped.Reason.INVALID_PAYLOD, taskPrefix);
		}
		return null;
	}

	@Override
	public void onQueryPurchasesResponse(final BillingResult billingResult, final List purchases) {
		final CompletableDeferred purchasesDeferred = (CompletableDeferred) this.primary;
		final CoroutineScope scope = (CoroutineScope) this.secondary;
		// The literal "SUBS" is passed together with the stored scope and deferred, while the
		// billing result and purchase list go through unchanged.
		BillingHelper.processPurchases(scope, billingResult, purchases,
		"SUBS", purchasesDeferred);
	}
}
