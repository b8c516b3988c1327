// Stand-in for the Unity Ads SDK's header-bidding token step that waits for init: nothing to wait for here.
package com.unity3d.ads.core.domain;

public class CommonInitAwaitingGetHeaderBiddingToken {

    public static void a(CommonInitAwaitingGetHeaderBiddingToken step) {
    }
}
