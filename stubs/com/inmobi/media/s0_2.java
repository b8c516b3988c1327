// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

public final class s0_2 {

    public static void a(s0_2 target) {
    }
}
