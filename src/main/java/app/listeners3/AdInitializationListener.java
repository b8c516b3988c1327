/*
 * Runs when the mobile ads SDK reports that initialization has finished, started from the splash
 * screen. It logs each mediation adapter's status, resets shared flags in AdsUtils and AdsState,
 * then starts loading a full-screen ad and a rewarded ad, and finally sends an Adjust event. The
 * static AdState.interstitialOnSplash flag picks the full-screen ad: an interstitial when it is
 * set, otherwise the app-open ad through the application's manager. The rewarded load result goes
 * to a RewardedAdCallback built with a null first argument and the application.
 */
package app.listeners3;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import code.name.monkey.retromusic.App;
import code.name.monkey.retromusic.activities.SplashActivity;
import code.name.monkey.retromusic.ads.AdState;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lutech.musicplayer.R;

import java.util.Arrays;
import java.util.Map;

import ads.AdsState;
import ads.RewardedAdCallback;
import ads2.AdsUtils;

public final class AdInitializationListener implements OnInitializationCompleteListener {

    /**
     * Splash screen whose Application is used as the context for every ad load below.
     */
    public final SplashActivity splashActivity;

    public AdInitializationListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        Activity activity = this.splashActivity;
        Map<String, AdapterStatus> adapterStatusMap = initializationStatus.getAdapterStatusMap();
        // Log the state of every mediation adapter
        for (String str : adapterStatusMap.keySet()) {
            AdapterStatus adapterStatus = adapterStatusMap.get(str);
            Object[] objArr = new Object[3];
            objArr[0] = str;
            objArr[1] = adapterStatus.getDescription();
            objArr[2] = Integer.valueOf(adapterStatus.getLatency());
            String str2 = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(objArr, 3));
            Log.d("8888888888", str2);
        }
        // Clears the shared ad flags before any new load is requested.
        AdsUtils.showAds = false;
        AdsUtils.bannerLoaded = false;
        if (AdState.interstitialOnSplash) {
            Application applicationContext = activity.getApplication();
            AdState.loadInterstitial(R.string.music_inters_id, applicationContext);
        } else {
            App.Companion.getAppOpenManager().loadAd();
        }
        Application application = activity.getApplication();
        // Marked not ready before the load starts; RewardedAdCallback receives the load result.
        AdsState.rewardedAdReady = false;
        AdRequest build = new AdRequest.Builder().build();
        RewardedAd.load(application, application.getString(R.string.music_reward_ads_id), build, new RewardedAdCallback(null, application));
        Adjust.trackEvent(new AdjustEvent("ADJUST_EVENT_TOKEN"));
    }
}
