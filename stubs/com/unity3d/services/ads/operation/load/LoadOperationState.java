// Stand-in for a Unity Ads load operation: its deferred step has nothing to do without the SDK.
package com.unity3d.services.ads.operation.load;

public final class LoadOperationState {
    public static void a(LoadOperationState state) {
    }
}
