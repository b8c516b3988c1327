// Stand-in for the UMP consent SDK, with no network: internal class, under the name the app calls, that holds the consent information and the form loader.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

public final class zza {

    private static final zza INSTANCE = new zza();

    private final zzj consentInformation = new zzj();
    private final zzbn formLoader = new zzbn();

    private zza() {
    }

    public static zza zza(Context context) {
        return INSTANCE;
    }

    public zzj zzb() {
        return consentInformation;
    }

    public zzbn zzc() {
        return formLoader;
    }
}
