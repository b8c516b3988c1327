// Stand-in for Unity Ads' banner view: with no SDK its deferred step has nothing to do.
package com.unity3d.services.banners;

public final class BannerView {

    public static void a(BannerView view) {
    }
}
