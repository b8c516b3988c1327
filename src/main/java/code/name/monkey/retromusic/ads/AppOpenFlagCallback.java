/*
 * Reacts to the lifecycle of a full-screen ad on behalf of AppOpenManager, writing straight into
 * its public fields and into the shared AdState and AdsUtils statics. It clears the held ad when
 * the ad ends or cannot show, records the dismissal time and starts a fresh load. While the ad is
 * on screen it holds AdsUtils.showAds false, so the welcome-back check in
 * AppOpenManager.onActivityResumed is skipped.
 */
package code.name.monkey.retromusic.ads;

import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import ads2.AdsUtils;

public final class AppOpenFlagCallback extends FullScreenContentCallback {

    private final AppOpenManager manager;

    public AppOpenFlagCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        // Resetting the count to 0 makes onActivityResumed use AdState.delayFirst next, timed from
        // this epoch-seconds stamp.
        AdState.adShownCount = 0;
        AdState.lastShownTime = System.currentTimeMillis() / 1000;
        // loadAd returns at once while appOpenAd is set, so the field must be cleared above first.
        manager.loadAd();
        manager.isShowingAd = false;
        manager.listener.onComplete();
        AdsUtils.showAds = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.listener.onComplete();
        AdsUtils.showAds = true;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        manager.isShowingAd = true;
        AdsUtils.showAds = false;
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
