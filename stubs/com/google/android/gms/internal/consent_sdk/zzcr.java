// Stand-in for the UMP consent SDK, with no network: internal class, under the name the app calls, that checks the caller is on the main thread.
package com.google.android.gms.internal.consent_sdk;

import android.os.Looper;

public final class zzcr {

    private zzcr() {
    }

    public static void zza() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
