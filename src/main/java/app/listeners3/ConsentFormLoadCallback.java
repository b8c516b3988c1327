/*
 * Called when the consent form is dismissed, or directly with a null error when no form is needed.
 * It logs the error code and message. If consent now permits ad requests, it runs the supplied
 * callback and then starts ad setup on the splash screen; otherwise nothing further happens.
 */
package app.listeners3;

import android.util.Log;

import code.name.monkey.retromusic.activities.SplashActivity;

import com.google.android.ump.ConsentInformation;

import java.util.Arrays;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import kotlin.jvm.functions.Function0;

public final class ConsentFormLoadCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final ConsentInformation consentInformation;

    public final Function0 onConsentLoaded;

    public final SplashActivity splashActivity;

    public ConsentFormLoadCallback(ConsentInformation consentInformation, Function0 onConsentLoaded, SplashActivity splashActivity) {
        this.consentInformation = consentInformation;
        this.onConsentLoaded = onConsentLoaded;
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError consentFormError) {
        ConsentInformation consentInformation = this.consentInformation;
        Function0 onConsentLoaded = this.onConsentLoaded;
        SplashActivity splashActivity = this.splashActivity;
        // With a null error both values format as "null: null".
        String str = String.format("%s: %s", Arrays.copyOf(new Object[]{consentFormError != null ? Integer.valueOf(consentFormError.getErrorCode()) : null, consentFormError != null ? consentFormError.getMessage() : null}, 2));
        Log.w("loadAndShowError", str);
        if (consentInformation.canRequestAds()) {
            onConsentLoaded.invoke();
            splashActivity.initAds();
        }
    }
}
