/*
 * One adapter implements five callback interfaces, and each method casts the shared target to the
 * type it expects. The five roles are a listener event, guarded rescheduling work, a permission
 * result handler, a preference change handler and a paid ad event reporter. Calling a method whose
 * type does not match the target throws ClassCastException.
 */
package app.callbacks;

import app.ui.binding.AdTemplateBinding;

import android.app.Activity;

import androidx.preference.Preference;

import ads2.AdsUtils;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.dialogs.DialogPermission;
import code.name.monkey.retromusic.fragments.settings.AbsSettingsFragment;
import code.name.monkey.retromusic.fragments.settings.PersonalizeSettingsFragment;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.lutech.musicplayer.R;

import scheduling.WorkRestorer;

import sync.SectionGuard;

import transport.TransportContext;

import androidx.media3.common.util.ListenerSet;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DialogCallback implements ListenerSet.Event, OnPaidEventListener, androidx.activity.result.ActivityResultCallback, Preference.OnPreferenceChangeListener, SectionGuard.GuardedWork {
    public final Object target;

    public DialogCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        // Reads the d field from the snapshot's track selection when invoked and passes it to each
        // listener's a0.
        PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
        ((androidx.media3.common.o_2.c_2) obj).a0(snapshot.trackSelection.d);
    }

    @Override
    public final Object execute() {
        WorkRestorer restorer = (WorkRestorer) this.target;
        // Asks the scheduler to schedule every transport context that the store loads, passing 1
        // each time. The method returns null because this work produces no value.
        for (TransportContext context : (List<TransportContext>) restorer.store.loadContexts()) {
            restorer.scheduler.schedule(context, 1);
        }
        return null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        DialogPermission dialogPermission = (DialogPermission) this.target;
        // The result maps each requested permission to its granted flag.
        Map permissions = (Map) obj;
        Intrinsics.checkNotNullParameter(dialogPermission, "this$0");
        Intrinsics.checkNotNullExpressionValue(permissions, "permissions");
        // The switch shows on only when every requested permission was granted
        boolean allGranted = true;
        // An empty map leaves allGranted true, so an empty result shows the switch as on. Example:
        // {A=true, B=false} stops at B and shows it off.
        if (!permissions.isEmpty()) {
            Iterator it = permissions.entrySet().iterator();
            while (it.hasNext()) {
                if (!((Boolean) ((Map.Entry) it.next()).getValue()).booleanValue()) {
                    allGranted = false;
                    break;
                }
            }
        }
        if (allGranted) {
            AdTemplateBinding binding = dialogPermission.binding;
            if (binding == null) {
                // A binding that was never set throws Kotlin's uninitialized-property exception,
                // so the following throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.imageSecond.setImageResource(R.drawable.ic_switch_on);
            return;
        }
        AdTemplateBinding binding2 = dialogPermission.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.imageSecond.setImageResource(R.drawable.ic_switch_off);
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object serializable) {
        PersonalizeSettingsFragment personalizeSettingsFragment = (PersonalizeSettingsFragment) this.target;
        Intrinsics.checkNotNullParameter(personalizeSettingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "preference");
        // Applies the new value through the shared settings helper. Returning true tells the
        // preference system to accept and store the change.
        AbsSettingsFragment.applyPreferenceValue(preference, serializable);
        return true;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Activity activity = (Activity) this.target;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(adValue, "it");
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
        // Revenue is reported twice: first the raw micros and currency code, then the full AdValue
        // together with the activity, tagged "inter".
        AdsUtils.trackAdRevenue(valueMicros, currencyCode);

        AdsUtils.logAdRevenue(activity, adValue, "inter");
    }
}
