// Stand-in for Unity Ads' load listener, which only passes through the app's runnables.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
}
