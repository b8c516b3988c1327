// Stand-in for Adjust's activity handler: its deferred step has nothing to do without the SDK.
package com.adjust.sdk;

public final class ActivityHandler {
    public static void b(ActivityHandler handler) {
    }
}
