// Stand-in for an InMobi SDK internal whose deferred step has nothing to do without the SDK.
package com.inmobi.media;

public final class gb_2 {

    public static void a(gb_2 target) {
    }
}
