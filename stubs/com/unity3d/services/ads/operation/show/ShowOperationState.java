// Stand-in for a Unity Ads show operation: its deferred step has nothing to do without the SDK.
package com.unity3d.services.ads.operation.show;

public final class ShowOperationState {
    public static void c(ShowOperationState state) {
    }
}
