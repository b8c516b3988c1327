// Stand-in for the Google Mobile Ads SDK, with no network: a banner ad loaded by a mediation adapter.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAd {
}
