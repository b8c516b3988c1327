// Stand-in for an InMobi SDK internal whose deferred step has nothing to do without the SDK.
package com.inmobi.media;

public final class j9_2 {

    public static void b(j9_2 target) {
    }
}
