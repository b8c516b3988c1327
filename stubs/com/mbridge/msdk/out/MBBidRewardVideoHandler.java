// Stand-in for the Mintegral SDK, with no network: a rewarded video handler that has nothing to show.
package com.mbridge.msdk.out;

public class MBBidRewardVideoHandler {
    public int muteMode;

    public void playVideoMute(int muteMode) {
        this.muteMode = muteMode;
    }

    public void showFromBid() {
    }
}
