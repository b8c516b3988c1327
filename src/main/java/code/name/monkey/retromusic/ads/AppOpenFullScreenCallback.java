/*
 * Handles the end of an ad shown by AppOpenLoadCallback the same way as the flag variant, but
 * leaves AdsUtils.showAds untouched. When the ad ends or fails it clears AppOpenManager.appOpenAd.
 * On dismissal it also stamps AdState.lastShownTime in seconds and asks for a new ad. Either way
 * it hands control back through the manager's listener.
 */
package code.name.monkey.retromusic.ads;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    private final AppOpenManager manager;

    public AppOpenFullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AdState.adShownCount = 0;
        AdState.lastShownTime = System.currentTimeMillis() / 1000;
        // Must follow the null assignment, because loadAd does nothing while an ad is still held.
        manager.loadAd();
        manager.isShowingAd = false;
        manager.listener.onComplete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.listener.onComplete();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set only here and cleared only on dismissal; a failed show leaves it as it was.
        manager.isShowingAd = true;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdState.clickCount++;
        Application application = manager.application;
        // Reports the click as an analytics event
        Bundle bundle = new Bundle();
        if (!"".equals("") && !"".equals("")) {
            bundle.putString("admob_ad_unit_id", "");
            bundle.putString("admob_ad_unit_name", "");
        }
        bundle.putString("admob_ad_format", "open");
        FirebaseAnalytics.getInstance(application).a(bundle, "admob_ad_click");
    }
}
