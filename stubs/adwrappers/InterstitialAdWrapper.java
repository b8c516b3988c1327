// Stand-in for the Mintegral mediation adapter's holder of an interstitial ad handler.
package adwrappers;

import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;

public final class InterstitialAdWrapper {
    public MBBidNewInterstitialHandler interstitialHandler;
}
