// Stand-in for an InMobi SDK ad controller: its step has nothing to do without the SDK.
package com.inmobi.ads.controllers;

public final class a_2$f {

    public static void b(a_2 controller) {
    }
}
