// Stand-in for the Google Mobile Ads SDK, with no network: listener of paid events (kept, never called).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
