/*
 * Handles the result of loading a splash app-open ad. A loaded ad is stored on AppOpenManager and
 * shown at once over manager.currentActivity, and AppOpenFullScreenCallback takes over from there.
 * A failure on the first ad unit triggers one retry on a second unit. The manager's listener is
 * told to finish when there is nothing more to wait for.
 */
package code.name.monkey.retromusic.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import app.ads2.PaidEventListener;

import code.name.monkey.retromusic.activities.billing.BillingHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lutech.musicplayer.R;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    private final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        AppOpenAd loadedAd = ad;
        super.onAdLoaded(loadedAd);
        Log.d("====>888888888", "onAdLoaded");
        manager.appOpenAd = loadedAd;

        // If an ad is already on screen or the app is purchased, the show is skipped and the flow
        // ends through the listener instead.
        if (!manager.isShowingAd && loadedAd != null && !BillingHelper.isPurchased()) {
            AppOpenFullScreenCallback callback = new AppOpenFullScreenCallback(manager);
            manager.appOpenAd.setFullScreenContentCallback(callback);
            manager.appOpenAd.setOnPaidEventListener(new PaidEventListener(manager));
            manager.appOpenAd.show(manager.currentActivity);
        } else if (manager.listener != null) {
            manager.listener.onComplete();
        }
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("====>888888888", "onAdFailedToLoad");

        // A failure on this unit ends the flow; the retry below also uses this unit, so a second
        // failure lands here.
        if (manager.adUnitIdRes == R.string.music_splash_open_ads_id) {
            manager.listener.onComplete();
        }

        // Retry once with the fallback ad unit
        if (manager.adUnitIdRes == R.string.music_splash_open_ads_id_1) {
            // E.g. the manager starts at music_splash_open_ads_id_1, whose failure switches to
            // music_splash_open_ads_id and reloads; a failure there only completes. The retry's
            // result goes to manager.loadCallback, not necessarily to this object.
            manager.adUnitIdRes = R.string.music_splash_open_ads_id;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    manager.application,
                    manager.application.getResources().getString(manager.adUnitIdRes),
                    request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    manager.loadCallback
            );
        }
    }
}
