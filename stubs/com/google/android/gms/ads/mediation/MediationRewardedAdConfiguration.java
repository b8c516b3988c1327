// Stand-in for the Google Mobile Ads SDK, with no network: what a mediation adapter is given to load a rewarded ad.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationRewardedAdConfiguration extends MediationAdConfiguration {

    public MediationRewardedAdConfiguration(Bundle mediationExtras) {
        super(mediationExtras);
    }
}
