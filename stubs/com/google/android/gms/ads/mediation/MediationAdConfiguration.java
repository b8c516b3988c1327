// Stand-in for the Google Mobile Ads SDK, with no network: what a mediation adapter is given to load an ad.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationAdConfiguration {

    private final Bundle mediationExtras;

    public MediationAdConfiguration(Bundle mediationExtras) {
        this.mediationExtras = mediationExtras;
    }

    public Bundle getMediationExtras() {
        return mediationExtras;
    }
}
