// Stand-in for an InMobi SDK internal whose deferred step has nothing to do without the SDK.
package com.inmobi.media;

public final class n6_2 {

    public static void b(n6_2 target) {
    }
}
