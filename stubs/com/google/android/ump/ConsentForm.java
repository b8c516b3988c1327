// Stand-in for the UMP consent SDK, with no network: a consent form.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener onConsentFormDismissedListener);

    interface OnConsentFormDismissedListener {
        /** error is null when the form closed with no error. */
        void onConsentFormDismissed(FormError error);
    }
}
