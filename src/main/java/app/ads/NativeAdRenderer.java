/*
 * Connects a native ad's views to the MBBidNativeHandler for tracking. trackViews copies the
 * clickable asset views, drops two asset keys, and sets this object as the media listener on the
 * first MBMediaView found inside the first MediaView. It then registers the remaining views with
 * the handler and the campaign from BaseNativeAd. untrackView reverses the registration using the
 * views that BaseNativeAd.collectViews gathers.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import mediation.BaseNativeAd;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.nativead.MediaView;
import com.mbridge.msdk.nativex.view.MBMediaView;
import com.mbridge.msdk.out.MBBidNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class NativeAdRenderer extends BaseNativeAd {
    public MBBidNativeHandler bidNativeHandler;

    public NativeAdRenderer(@NonNull MediationNativeAdConfiguration mediationNativeAdConfiguration, @NonNull MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> mediationAdLoadCallback) {
        super(mediationNativeAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public final void trackViews(@NonNull View view, @NonNull Map<String, View> clickableAssetViews, @NonNull Map<String, View> nonClickableAssetViews) {
        // Copying leaves the caller's map unchanged when the two entries are removed.
        HashMap hashMap = new HashMap(clickableAssetViews);
        // Views under these two asset keys are left out of the list passed to registerView.
        hashMap.remove("3011");
        hashMap.remove("3012");
        // HashMap values have no fixed order, so which MediaView counts as first depends on map
        // iteration order.
        ArrayList arrayList = new ArrayList(hashMap.values());
        // childIndex is declared outside both loops, but it only ever scans the single MediaView
        // reached before the outer break.
        int childIndex = 0;
        // Only the first MediaView is searched for the MBMediaView to listen to
        for (int i = 0; i < arrayList.size(); i++) {
            View assetView = (View) arrayList.get(i);
            if (assetView instanceof MediaView) {
                ViewGroup mediaView = (MediaView) assetView;
                for (; childIndex < mediaView.getChildCount(); childIndex++) {
                    View child = mediaView.getChildAt(childIndex);
                    if (child instanceof MBMediaView) {
                        ((MBMediaView) child).setOnMediaViewListener(this);
                        break;
                    }
                }
                // The outer loop stops at the first MediaView even when that view holds no
                // MBMediaView.
                break;
            }
        }
        MBBidNativeHandler mBBidNativeHandler = this.bidNativeHandler;
        if (mBBidNativeHandler != null) {
            // Registration happens whether or not a media listener was set; with no handler,
            // nothing is registered.
            mBBidNativeHandler.registerView(view, arrayList, this.campaign);
        }
    }

    @Override
    public final void untrackView(View view) {
        MBBidNativeHandler mBBidNativeHandler = this.bidNativeHandler;
        if (mBBidNativeHandler != null) {
            // The views unregistered here come from BaseNativeAd.collectViews on the given view,
            // not from the list built in trackViews.
            mBBidNativeHandler.unregisterView(view, BaseNativeAd.collectViews(view), this.campaign);
        }
    }
}
