// Stand-in for the Google Mobile Ads SDK, with no network: the reward a rewarded ad gives.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
