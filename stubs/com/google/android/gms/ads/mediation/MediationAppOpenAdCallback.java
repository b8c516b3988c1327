// Stand-in for the Google Mobile Ads SDK, with no network: the callback of a mediated app open ad.
package com.google.android.gms.ads.mediation;

public interface MediationAppOpenAdCallback {
}
