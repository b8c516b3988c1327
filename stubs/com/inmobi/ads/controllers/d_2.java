// Stand-in for an InMobi SDK ad controller: its deferred step has nothing to do without the SDK.
package com.inmobi.ads.controllers;

public class d_2 {

    public static void A(d_2 controller) {
    }

    public static void C(d_2 controller) {
    }
}
