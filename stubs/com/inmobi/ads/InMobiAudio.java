// Stand-in for InMobi's audio ad: its deferred step has nothing to do without the SDK.
package com.inmobi.ads;

public final class InMobiAudio {

    public static void a(InMobiAudio ad) {
    }
}
