// Stand-in for the Google Mobile Ads SDK, with no network: an interstitial ad loaded by a mediation adapter.
package com.google.android.gms.ads.mediation;

import android.content.Context;

public interface MediationInterstitialAd {
    void showAd(Context context);
}
