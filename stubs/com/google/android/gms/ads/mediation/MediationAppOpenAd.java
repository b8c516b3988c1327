// Stand-in for the Google Mobile Ads SDK, with no network: an app open ad loaded by a mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationAppOpenAd {
    void showAd(Context context);
}
