// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public final class o8_2 {

    public static void b(WeakReference reference) {
    }
}
