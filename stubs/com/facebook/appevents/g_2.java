// Stand-in for the Facebook SDK's app-event queue, no network: a flush only records its reason.
package com.facebook.appevents;

public final class g_2 {
    public static volatile FlushReason lastFlushReason;

    public static void d(FlushReason reason) {
        lastFlushReason = reason;
    }
}
