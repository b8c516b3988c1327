/*
 * Shows a loaded splash-style app-open ad by attaching a new RelativeLayout to the activity's
 * content view and handing it, with the bid token, to the MBSplashHandler inside the wrapper. The
 * splashAdWrapper and activity fields come from BaseAppOpenAd. bidToken is assigned from outside
 * and must be set before showAd, because a null token fails the not-null check.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import adwrappers.SplashAdWrapper;
import mediation.BaseAppOpenAd;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration;
import com.mbridge.msdk.out.MBSplashHandler;

public final class AppOpenAdRenderer extends BaseAppOpenAd {
    public String bidToken;

    public AppOpenAdRenderer(@NonNull MediationAppOpenAdConfiguration mediationAppOpenAdConfiguration, @NonNull MediationAdLoadCallback<MediationAppOpenAd, MediationAppOpenAdCallback> mediationAdLoadCallback) {
        super(mediationAppOpenAdConfiguration, mediationAdLoadCallback);
    }

    @Override
    public final void showAd(@NonNull Context context) {
        SplashAdWrapper splashAdWrapper = this.splashAdWrapper;
        // With no wrapper, nothing is attached and the call does nothing.
        if (splashAdWrapper != null) {
            // A new container is created on every call and appended as the last child of the
            // activity's content view, where the splash handler draws the ad.
            RelativeLayout relativeLayout = new RelativeLayout(this.activity);
            ((ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content)).addView(relativeLayout);
            String token = this.bidToken;
            Intrinsics.checkNotNullParameter(token, "bidToken");
            MBSplashHandler splashHandler = splashAdWrapper.splashHandler;
            // A wrapper whose handler is null still leaves the empty container attached, but
            // nothing is shown in it.
            if (splashHandler != null) {
                splashHandler.show(relativeLayout, token);
            }
        }
    }
}
