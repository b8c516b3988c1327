// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

public final class b8_2 {

    public static void a(b8_2 target, de_2 value) {
    }
}
