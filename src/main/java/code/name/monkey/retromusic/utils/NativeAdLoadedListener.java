package code.name.monkey.retromusic.utils;

import android.content.Context;
import android.widget.ImageView;

import app.ads2.TemplateStyle;

import tracking.PaidEventTracker;

import callbacks.Callback;

import code.name.monkey.retromusic.activities.intro.NewIntroActivity;
import code.name.monkey.retromusic.ads.AdState;
import code.name.monkey.retromusic.ads.TemplateView;
import code.name.monkey.retromusic.extensions.ViewExtensions;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Fills the given template once a native ad has loaded, and wires its close button to onFinished.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final TemplateView template;
    public final Context context;
    public final Callback onFinished;

    public NativeAdLoadedListener(TemplateView template, NewIntroActivity context, Callback onFinished) {
        this.template = template;
        this.context = context;
        this.onFinished = onFinished;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        TemplateView template = this.template;
        Context context = this.context;
        Callback onFinished = this.onFinished;
        template.setStyles(new TemplateStyle());
        // 0 is View.VISIBLE and 8 is View.GONE. The content layout is shown and the loading layout
        // hidden before the ad is bound.
        template.rootLayout.setVisibility(0);
        template.loadingLayout.setVisibility(8);
        template.setNativeAd(nativeAd);
        nativeAd.setOnPaidEventListener(new PaidEventTracker(context));
        // The template is visible only while AdState.adCounter < 5. For example, a counter of 4
        // shows it and 5 hides it (GONE).
        template.setVisibility((AdState.adCounter < 5 ? 1 : 0) == 0 ? 8 : 0);
        ImageView btnCloseFullNative = template.getBtnCloseFullNative();
        ViewExtensions.setClickListener(btnCloseFullNative, new Utils$loadFullNativeAds$adLoader$1$2(onFinished));
    }
}
