// Stand-in for Unity Ads' initialization listener: the completion the app's runnables report.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
