/*
 * Plays a bid-based rewarded video. showAd reads the mute_audio extra, passes 1 for muted or 2 for
 * unmuted to the MBBidRewardVideoHandler, then shows the ad from its bid.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import mediation.BaseRewardedAd;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

public final class RewardedAdRenderer extends BaseRewardedAd {
    /**
     * Must be set before showAd, which uses it with no null check.
     */
    public MBBidRewardVideoHandler rewardedVideoHandler;

    public RewardedAdRenderer(@NonNull MediationRewardedAdConfiguration mediationRewardedAdConfiguration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        super(mediationRewardedAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public final void showAd(@NonNull Context context) {
        Bundle mediationExtras = this.adConfiguration.getMediationExtras();
        boolean muteAudio = mediationExtras.getBoolean("mute_audio");
        // The mute mode is set before showFromBid so it is in place when showing begins; an absent
        // extra reads as false, which gives mode 2.
        rewardedVideoHandler.playVideoMute(muteAudio ? 1 : 2);
        rewardedVideoHandler.showFromBid();
    }
}
