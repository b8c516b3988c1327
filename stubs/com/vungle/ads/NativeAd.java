// Stand-in for Vungle's native ad: with no SDK its clicks and impressions do nothing.
package com.vungle.ads;

import android.view.View;

public final class NativeAd {

    public static void c(NativeAd ad, View view) {
    }

    public static void d(NativeAd ad, View view) {
    }

    public static void e(NativeAd ad, View view) {
    }
}
