// Stand-in for an InMobi SDK internal that handles its events; without the SDK it has nothing to do.
package com.inmobi.media;

public final class k6_2 {
    public static void a(k6_2 target, h9_2 event) {
    }
}
