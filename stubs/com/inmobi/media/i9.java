// Stand-in for an InMobi SDK view's click handler: with no SDK a click does nothing.
package com.inmobi.media;

import android.view.View;

public final class i9 {

    public static void a(i9 target, View view) {
    }
}
