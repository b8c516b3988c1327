// Stand-in for the Google Mobile Ads SDK, with no network: what a mediation adapter is given to load a banner ad.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationBannerAdConfiguration extends MediationAdConfiguration {

    public MediationBannerAdConfiguration(Bundle mediationExtras) {
        super(mediationExtras);
    }
}
