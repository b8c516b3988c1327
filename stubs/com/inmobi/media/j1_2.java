// Stand-in for an InMobi SDK internal whose deferred step has nothing to do without the SDK.
package com.inmobi.media;

public final class j1_2 {

    public static void a(j1_2 target) {
    }
}
