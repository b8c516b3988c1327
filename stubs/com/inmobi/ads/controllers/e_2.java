// Stand-in for an InMobi SDK ad controller: its step has nothing to do without the SDK.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

public class e_2 {

    public static void l(e_2 controller, String value) {
    }

    public static void n(e_2 controller, AdMetaInfo info) {
    }

    public static void q(e_2 controller, InMobiAdRequestStatus status) {
    }
}
