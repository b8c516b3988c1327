// Stand-in for Unity Ads' implementation: its deferred steps have nothing to do without the SDK.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;

public final class UnityAdsImplementation {
    private UnityAdsImplementation() {
    }

    public static void a(IUnityAdsInitializationListener listener) {
    }

    public static void c(IUnityAdsLoadListener listener, String placementId) {
    }
}
