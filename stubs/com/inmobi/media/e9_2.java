// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public final class e9_2 {

    public static void z(e9_2 target) {
    }

    public static void B(e9_2 target, AdMetaInfo info) {
    }
}
