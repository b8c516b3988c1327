// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public final class v0_2 {

    public static void a(AppSetIdInfo info) {
    }
}
