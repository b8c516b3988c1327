// Stand-in for the Google Mobile Ads SDK, with no network: what a mediation adapter is given to load an interstitial ad.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationInterstitialAdConfiguration extends MediationAdConfiguration {

    public MediationInterstitialAdConfiguration(Bundle mediationExtras) {
        super(mediationExtras);
    }
}
