/*
 * Runs after the consent information update succeeds on the splash screen and decides whether a
 * consent form has to be loaded. Each call builds a ConsentFormLoadCallback carrying the consent
 * information, the on-loaded callback and the splash activity. If the consent information obtained
 * for the activity already allows ad requests, that callback is invoked at once with a null error,
 * so ads start without a form. Otherwise a form is loaded through the consent SDK, and the same
 * callback is used as the dismissal listener.
 */
package app.listeners3;

import android.app.Activity;

import code.name.monkey.retromusic.activities.SplashActivity;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.ump.ConsentInformation;

import com.google.android.ump.ConsentForm;
import kotlin.jvm.functions.Function0;

public final class SplashConsentListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {

    public final Activity activity;

    public final ConsentInformation consentInformation;

    public final Function0 onConsentLoaded;

    public final SplashActivity splashActivity;

    /**
     * Accepts the consent SDK's implementation type and stores it under the public
     * ConsentInformation interface.
     */
    public SplashConsentListener(Activity activity, zzj consentInformation, Function0 onConsentLoaded, SplashActivity splashActivity) {
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.onConsentLoaded = onConsentLoaded;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = this.activity;
        ConsentInformation consentInformation = this.consentInformation;
        Function0 onConsentLoaded = this.onConsentLoaded;
        SplashActivity splashActivity = this.splashActivity;
        ConsentFormLoadCallback callback = new ConsentFormLoadCallback(consentInformation, onConsentLoaded, splashActivity);
        ConsentForm.OnConsentFormDismissedListener dismissListener = callback;
        if (zza.zza(activity).zzb().canRequestAds()) {
            callback.onConsentFormDismissed(null);
        } else {
            // Load the consent form and show it when it is required
            zzbn formLoader = zza.zza(activity).zzc();
            zzcr.zza();
            formLoader.zzb(new zzbl(activity, callback), dismissListener::onConsentFormDismissed);
        }
    }
}
