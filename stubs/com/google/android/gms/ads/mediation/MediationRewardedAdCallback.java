// Stand-in for the Google Mobile Ads SDK, with no network: the callback of a mediated rewarded ad.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback {
}
