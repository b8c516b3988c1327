// Stand-in for the UMP consent SDK, with no network: internal class, under the name the app calls, that shows a loaded consent form from the activity.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbl implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {

    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener;

    public zzbl(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        this.activity = activity;
        this.onConsentFormDismissedListener = onConsentFormDismissedListener;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.show(activity, onConsentFormDismissedListener);
    }
}
