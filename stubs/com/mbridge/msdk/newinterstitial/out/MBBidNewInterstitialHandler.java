// Stand-in for the Mintegral SDK, with no network: an interstitial handler that has nothing to show.
package com.mbridge.msdk.newinterstitial.out;

public class MBBidNewInterstitialHandler {
    public int muteMode;

    public void playVideoMute(int muteMode) {
        this.muteMode = muteMode;
    }

    public void showFromBid() {
    }
}
