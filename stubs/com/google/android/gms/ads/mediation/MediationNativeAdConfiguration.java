// Stand-in for the Google Mobile Ads SDK, with no network: what a mediation adapter is given to load a native ad.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationNativeAdConfiguration extends MediationAdConfiguration {

    public MediationNativeAdConfiguration(Bundle mediationExtras) {
        super(mediationExtras);
    }
}
