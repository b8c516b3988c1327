// Stand-in for the InMobi SDK's JavaScript dialog buttons: the positive button confirms the page's JsResult, any other cancels it.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class gb_2$h {

    public static void c(JsResult result, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            result.confirm();
        } else {
            result.cancel();
        }
    }
}
