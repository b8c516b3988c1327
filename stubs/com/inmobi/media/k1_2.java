// Stand-in for InMobi's internal banner callback base (the SDK's side of a banner's events, under
// its shrunk names): every event is ignored unless overridden.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public abstract class k1_2 {
    public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {}
    public void onAdLoadSucceeded(InMobiBanner banner, AdMetaInfo info) {}
    public void onAdClicked(InMobiBanner banner, Map<Object, Object> params) {}
    public void onImraidLog(InMobiBanner banner, String message) {}
    /** The banner was displayed. */
    public void b(InMobiBanner banner) {}
    /** The banner was dismissed. */
    public void a(InMobiBanner banner) {}
    public void onRequestPayloadCreated(byte[] payload) {}
    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {}
    /** Rewards were unlocked. */
    public void a(InMobiBanner banner, Map<Object, Object> rewards) {}
    /** Fetching the ad failed. */
    public void a(InMobiBanner banner, InMobiAdRequestStatus status) {}
    public void onAdFetchSuccessful(InMobiBanner banner, AdMetaInfo info) {}
    public void onAdImpression(InMobiBanner banner) {}
    /** The user left the application. */
    public void c(InMobiBanner banner) {}
}
