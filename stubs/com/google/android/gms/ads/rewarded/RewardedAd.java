// Stand-in for the Google Mobile Ads SDK, with no network: a rewarded ad, shown, rewarded, then dismissed at once.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAds;

public final class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        StandInAds.load(new RewardedAd(), loadCallback);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        this.onPaidEventListener = onPaidEventListener;
    }

    /** The reward is earned after the ad shows and before it is dismissed. */
    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        StandInAds.show(fullScreenContentCallback, () -> onUserEarnedRewardListener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
