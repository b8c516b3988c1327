// Stand-in for an InMobi SDK view's click handler: with no SDK a click does nothing.
package com.inmobi.media;

import android.view.View;

public final class s4_2 {

    public static void a(s4_2 target, View view) {
    }
}
