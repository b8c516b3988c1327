// Stand-in for the Google Mobile Ads SDK, with no network: a native ad loaded by a mediation adapter.
package com.google.android.gms.ads.mediation;

import android.view.View;

import java.util.Map;

public class UnifiedNativeAdMapper {

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {
    }

    public void untrackView(View view) {
    }
}
