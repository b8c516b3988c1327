// Stand-in for the Google Mobile Ads SDK, with no network: a plain native ad whose texts name its unit.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.OnPaidEventListener;

public final class NativeAd {

    private final String adUnitId;
    private OnPaidEventListener onPaidEventListener;

    /** Made by AdLoader for each load it fills. */
    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Ad: " + adUnitId;
    }

    public String getBody() {
        return "Ad body: " + adUnitId;
    }

    public String getCallToAction() {
        return "Ad action: " + adUnitId;
    }

    /** A plain ad has no icon, store, advertiser or rating. */
    public Image getIcon() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
