// Stand-in for an InMobi SDK view's click handler: with no SDK a click does nothing.
package com.inmobi.media;

import android.view.View;

public final class u7_2 {

    public static void a(u7_2 target, View view) {
    }
}
