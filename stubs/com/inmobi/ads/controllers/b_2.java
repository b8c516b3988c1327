// Stand-in for an InMobi SDK controller internal told an ad's meta information; it keeps none.
package com.inmobi.ads.controllers;

import com.inmobi.ads.AdMetaInfo;

public final class b_2 {
    public static void b(b_2 target, AdMetaInfo info) {
    }
}
