// Stand-in for an InMobi SDK ad controller: its step has nothing to do without the SDK.
package com.inmobi.ads.controllers;

import com.inmobi.media.gb_2;

public class a_2 {

    /** A new unique request ID. */
    public static String k() {
        return java.util.UUID.randomUUID().toString();
    }

    public static void d(a_2 controller) {
    }

    public static void b(a_2 controller, gb_2 value) {
    }
}
