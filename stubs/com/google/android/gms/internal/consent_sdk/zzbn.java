// Stand-in for the UMP consent SDK, with no network: internal class, under the name the app calls, that loads consent forms.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbn {

    zzbn() {
    }

    /**
     * Loads a form on the main thread. Consent is not required, so showing the form closes it at
     * once with no error.
     */
    public void zzb(UserMessagingPlatform.OnConsentFormLoadSuccessListener onConsentFormLoadSuccessListener,
            UserMessagingPlatform.OnConsentFormLoadFailureListener onConsentFormLoadFailureListener) {
        ConsentForm form = (activity, onConsentFormDismissedListener) -> onConsentFormDismissedListener.onConsentFormDismissed(null);
        new Handler(Looper.getMainLooper()).post(() -> onConsentFormLoadSuccessListener.onConsentFormLoadSuccess(form));
    }
}
