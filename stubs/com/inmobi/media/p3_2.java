// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

import android.content.Context;
import android.view.WindowInsets;

public final class p3_2 {

    public static void a(WindowInsets insets, Context context) {
    }
}
