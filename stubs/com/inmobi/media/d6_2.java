// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

public final class d6_2 {

    public static void e(d6_2 target) {
    }
}
