// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

public final class j8_2 {

    public static void a(Object owner, j8_2 target) {
    }
}
