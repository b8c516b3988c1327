/*
 * Banner form of the mediation ad with no members of its own. The constructor only passes the
 * banner configuration and load callback on, so every behaviour comes from BaseBannerAd.
 */
package app.ads;

import androidx.annotation.NonNull;

import mediation.BaseBannerAd;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class BannerAdRenderer extends BaseBannerAd {
    public BannerAdRenderer(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        super(mediationBannerAdConfiguration, mediationAdLoadCallback);
    }
}
