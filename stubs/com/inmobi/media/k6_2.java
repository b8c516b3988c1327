// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

public final class k6_2 {

    public static void a(k6_2 target, h9_2 event) {
    }
}
