package app.listeners3;

import android.util.Log;

import code.name.monkey.retromusic.activities.SplashActivity;

import com.google.android.ump.ConsentInformation;

import java.util.Arrays;

import consent.ConsentForm;
import consent.ConsentFormError;
import functions.Callback;

/**
 * Last step of the splash consent flow. It always logs, and starts ads only when consent allows
 * requesting them.
 */
public final class ConsentFormLoadCallback implements ConsentForm.DismissListener {

    public final ConsentInformation consentInformation;

    public final Callback onConsentLoaded;

    public final SplashActivity splashActivity;

    public ConsentFormLoadCallback(ConsentInformation consentInformation, Callback onConsentLoaded, SplashActivity splashActivity) {
        this.consentInformation = consentInformation;
        this.onConsentLoaded = onConsentLoaded;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onDismissed(ConsentFormError consentFormError) {
        ConsentInformation consentInformation = this.consentInformation;
        Callback onConsentLoaded = this.onConsentLoaded;
        SplashActivity splashActivity = this.splashActivity;
        // A null error, as passed when the form was skipped, is logged as "null: null".
        String str = String.format("%s: %s", Arrays.copyOf(new Object[]{consentFormError != null ? Integer.valueOf(consentFormError.errorCode) : null, consentFormError != null ? consentFormError.message : null}, 2));
        Log.w("loadAndShowError", str);
        // Without permission to request ads, neither the callback nor ad setup runs.
        if (consentInformation.canRequestAds()) {
            onConsentLoaded.invoke();
            splashActivity.initAds();
        }
    }
}
