// Stand-in for a Mintegral SDK activity internal; without the SDK it has nothing to do.
package com.mbridge.msdk.activity;

public final class a_2 {
    public static void a(Object target) {
    }
}
