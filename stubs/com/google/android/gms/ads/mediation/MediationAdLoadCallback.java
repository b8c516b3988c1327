// Stand-in for the Google Mobile Ads SDK, with no network: the load callback a mediation adapter is handed.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback<MediationAdT, MediationAdCallbackT> {
}
