// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

public final class m1_2 {

    public static void e(m1_2 target) {
    }

    public static void f(m1_2 target) {
    }
}
