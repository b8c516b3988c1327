// Stand-in for an InMobi SDK ad controller: its step has nothing to do without the SDK.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public class b_2 {

    public static void a(b_2 controller) {
    }

    public static void b(b_2 controller, AdMetaInfo info) {
    }
}
