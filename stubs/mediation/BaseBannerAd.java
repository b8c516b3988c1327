// Stand-in for the Mintegral mediation adapter's banner ad: keeps what it is given; loads nothing.
package mediation;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

/**
 * Only stores both arguments and starts no load; getView is left to subclasses.
 */
public abstract class BaseBannerAd implements MediationBannerAd {
    public final MediationBannerAdConfiguration adConfiguration;
    public final MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> adLoadCallback;

    public BaseBannerAd(MediationBannerAdConfiguration adConfiguration,
            MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> adLoadCallback) {
        this.adConfiguration = adConfiguration;
        this.adLoadCallback = adLoadCallback;
    }
}
