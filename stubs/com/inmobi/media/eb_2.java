// Stand-in for an InMobi SDK internal whose deferred step has nothing to do without the SDK.
package com.inmobi.media;

public final class eb_2 {

    public static void b(eb_2 target) {
    }
}
