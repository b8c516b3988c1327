// Stand-in for Vungle's unclosed-ad detector: its deferred steps have nothing to do without the SDK.
package com.vungle.ads.internal.session;

public final class UnclosedAdDetector {
    public static void a(UnclosedAdDetector detector) {
    }

    public static void b(UnclosedAdDetector detector, String adId) {
    }
}
