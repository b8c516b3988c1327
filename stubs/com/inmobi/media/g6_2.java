// Stand-in for an InMobi SDK internal whose deferred steps and error reports have nothing to do without the SDK.
package com.inmobi.media;

public final class g6_2 {

    public static void a(g6_2 target) {
    }

    public static void b(g6_2 target) {
    }

    public static void c(g6_2 target, String value) {
    }

    public static void c(g6_2 target, String first, String second) {
    }
}
