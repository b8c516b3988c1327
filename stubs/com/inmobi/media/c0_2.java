// Stand-in for an InMobi SDK internal that is handed a callback: with no SDK it never calls it.
package com.inmobi.media;

import app.functions.Callback;

public final class c0_2 {

    public static void c(Callback callback) {
    }
}
