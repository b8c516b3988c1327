// Stand-in for the Vungle native ad's deferred steps: with no SDK they have nothing to do.
package com.vungle.ads;

public final class NativeAd$b {

    public static void c(NativeAd ad) {
    }

    public static void d(NativeAd ad) {
    }

    public static void f(NativeAd ad) {
    }
}
