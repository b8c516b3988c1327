// Stand-in for the Vungle SDK's record of ads left open; it records nothing here.
package com.vungle.ads.internal.session;

public final class UnclosedAdDetector {
    public static void b(UnclosedAdDetector target, String adId) {
    }
}
