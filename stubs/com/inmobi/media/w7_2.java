// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

public final class w7_2 {

    public static void b(w7_2 target) {
    }

    public static void e(w7_2 target) {
    }
}
