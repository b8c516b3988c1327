// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

public final class s7_2 {

    public static void a(s7_2 target) {
    }
}
