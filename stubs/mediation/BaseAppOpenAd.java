// Stand-in for the Mintegral mediation adapter's app open ad: keeps what it is given; loads nothing.
package mediation;

import android.app.Activity;
import android.content.Context;

import adwrappers.SplashAdWrapper;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;

/**
 * showAd has an empty body here, so nothing is shown; activity and splashAdWrapper start null.
 */
public abstract class BaseAppOpenAd implements MediationAppOpenAd {
    public final MediationAppOpenAdConfiguration adConfiguration;
    public final MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> adLoadCallback;
    public Activity activity;
    public SplashAdWrapper splashAdWrapper;

    public BaseAppOpenAd(MediationAppOpenAdConfiguration adConfiguration,
            MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> adLoadCallback) {
        this.adConfiguration = adConfiguration;
        this.adLoadCallback = adLoadCallback;
    }

    @Override
    public void showAd(Context context) {
    }
}
