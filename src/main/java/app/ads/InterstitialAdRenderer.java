/*
 * Plays a bid-based interstitial through the MBBidNewInterstitialHandler held by an
 * InterstitialAdWrapper. showAd reads the mute_audio mediation extra, sets the handler's mute
 * mode, then shows the ad from its bid. The mute call comes first so that the mode is in place
 * when showing starts.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import adwrappers.InterstitialAdWrapper;
import mediation.BaseInterstitialAd;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;

public final class InterstitialAdRenderer extends BaseInterstitialAd {
    /**
     * Must be assigned before showAd, which dereferences it without a null check.
     */
    public InterstitialAdWrapper bidHandler;

    public InterstitialAdRenderer(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        super(mediationInterstitialAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public final void showAd(@NonNull Context context) {
        Bundle mediationExtras = this.adConfiguration.getMediationExtras();
        // getBoolean returns false when the extra is absent, so audio plays unless muting is
        // requested.
        boolean muteAudio = mediationExtras.getBoolean("mute_audio");
        InterstitialAdWrapper wrapper = this.bidHandler;
        // Maps mute on to 1 and mute off to 2; for example, mute_audio=true gives
        // playVideoMute(1).
        int muteMode = muteAudio ? 1 : 2;
        MBBidNewInterstitialHandler interstitialHandler = wrapper.interstitialHandler;
        if (interstitialHandler != null) {
            interstitialHandler.playVideoMute(muteMode);
        }
        // The handler is read from the field again; a null handler means the ad is not shown and
        // no error is raised.
        MBBidNewInterstitialHandler showHandler = this.bidHandler.interstitialHandler;
        if (showHandler != null) {
            showHandler.showFromBid();
        }
    }
}
