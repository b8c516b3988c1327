// Stand-in for the Google Mobile Ads SDK, with no network: what a mediation adapter is given to load an app open ad.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;

public class MediationAppOpenAdConfiguration extends MediationAdConfiguration {

    public MediationAppOpenAdConfiguration(Bundle mediationExtras) {
        super(mediationExtras);
    }
}
