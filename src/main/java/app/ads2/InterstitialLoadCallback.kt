/*
 * Receives the result of loading an interstitial for one ad unit resource id, and stores a loaded
 * ad in AdState.ad. On failure it clears the ad. When AdState has a callback and is enabled, it
 * either ends the splash flow by reporting a dismissal or, for the first splash unit, retries with
 * the other splash unit.
 */
package app.ads2

import android.content.Context
import android.util.Log
import code.name.monkey.retromusic.ads.AdState
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.lutech.musicplayer.R

class InterstitialLoadCallback(
    private val adIdResId: Int,
    private val context: Context
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        AdState.ad = interstitialAd
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdState.ad = null
        AdState.isLoading = true

        if (AdState.callback != null && AdState.isEnabled) {
            if (adIdResId == R.string.music_inters_splash_id) {
                Log.d("1111122221", "onAdFailedToLoad music_inters_splash_id")
                AdState.callback?.onAdDismissed()
            }
        }
        // Falling back from music_inters_splash_id_1 to music_inters_splash_id gives one retry. If
        // that second load also fails, the block above calls onAdDismissed so the waiting screen
        // moves on.
        if (AdState.callback != null && AdState.isEnabled) {
            if (adIdResId == R.string.music_inters_splash_id_1) {
                Log.d("1111122221", "onAdFailedToLoad music_inters_splash_id_1")
                AdState.loadInterstitial(R.string.music_inters_splash_id, context)
            }
        }
    }
}
