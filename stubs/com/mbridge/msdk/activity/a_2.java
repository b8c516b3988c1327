// Stand-in for a Mintegral activity internal whose deferred step has nothing to do without the SDK.
package com.mbridge.msdk.activity;

public final class a_2 {
    private a_2() {
    }

    public static void a(Object target) {
    }
}
