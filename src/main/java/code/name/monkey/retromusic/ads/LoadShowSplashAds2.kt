/*
 * Handles the result of loading a splash interstitial. On success the ad is stored in AdState,
 * given paid-event and full-screen callbacks, and shown immediately. On failure AdState is cleared
 * and marked failed, and the next step depends on which unit failed.
 */
package code.name.monkey.retromusic.ads

import android.app.Activity
import android.util.Log

import app.ads2.AdCallback
import app.ads2.FullScreenAdCallback

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lutech.musicplayer.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ads2.PaidEventListener

class LoadShowSplashAds2(private val adResId: Int, private val activity: Activity, private val listener: AdCallback?) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("TestSplashAds", "onAdFailedToLoad " + adError.message)
        Log.d("TestSplashAds", "onAdFailedToLoad " + activity.getString(adResId))
        Log.d("TestSplashAds", "mAdsListener $listener")
        AdState.interstitialAd = null
        AdState.isLoadFailed = true
        // When music_inters_splash_id fails, no other unit is tried; instead the listener receives
        // onAdDismissed on the main thread after two seconds.
        if (listener != null && adResId == R.string.music_inters_splash_id)
            CoroutineScope(Dispatchers.Main).launch { loadShowSplashAds2OnAdFailedToLoad1(listener) }
        // Fall back to the second splash unit when the first one fails
        listener?.takeIf { adResId == R.string.music_inters_splash_id_1 }?.let {
            AdState.loadInterstitial(R.string.music_inters_splash_id, activity, it)
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        Log.d("TestSplashAds", "onAdLoaded null")
        AdState.interstitialAd = ad
        ad.onPaidEventListener = PaidEventListener(activity)
        // The callbacks are attached before show, so full-screen events reach the listener.
        AdState.interstitialAd?.fullScreenContentCallback = FullScreenAdCallback(activity, listener)
        Log.d("TestSplashAds", "showSplashAds load show")
        ad.show(activity)
    }
}
