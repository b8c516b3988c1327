// Stand-in for Mintegral's log helper: a and b write an info and an error line to the platform log.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class ad_2 {
    private ad_2() {
    }

    public static void a(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String message) {
        Log.e(tag, message);
    }
}
