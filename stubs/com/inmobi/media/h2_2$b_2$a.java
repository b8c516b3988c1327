// Stand-in for an InMobi SDK internal whose step has nothing to do without the SDK.
package com.inmobi.media;

import android.webkit.WebView;

public final class h2_2$b_2$a {

    public static void a(WebView webView) {
    }
}
