// Stand-in for the Google Mobile Ads SDK, with no network: listener of initialisation.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
