// Stand-in for the UMP consent SDK, with no network: the entry point, handing out the consent information.
package com.google.android.ump;

import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    /** Typed as its implementation, which the app's consent listener takes. */
    public static zzj getConsentInformation(Context context) {
        return zza.zza(context).zzb();
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
