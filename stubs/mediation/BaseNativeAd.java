// Stand-in for the Mintegral mediation adapter's native ad: keeps what it is given; loads nothing.
package mediation;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.OnMBMediaViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * collectViews lists the view first, then each child's subtree in child order; a group holding two
 * plain views gives three entries: group, first, second.
 */
public abstract class BaseNativeAd extends UnifiedNativeAdMapper implements OnMBMediaViewListener {
    public final MediationNativeAdConfiguration adConfiguration;
    public final MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> adLoadCallback;
    public Campaign campaign;

    public BaseNativeAd(MediationNativeAdConfiguration adConfiguration,
            MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> adLoadCallback) {
        this.adConfiguration = adConfiguration;
        this.adLoadCallback = adLoadCallback;
    }

    /** The view and all views under it. */
    public static List<View> collectViews(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views.addAll(collectViews(group.getChildAt(i)));
            }
        }
        return views;
    }
}
