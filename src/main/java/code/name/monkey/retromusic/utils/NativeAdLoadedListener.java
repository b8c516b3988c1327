/*
 * Callback for a loaded native ad, placing the ad into a TemplateView. It applies a default style
 * and swaps the loading layout for the content layout. It then binds the ad and attaches a
 * paid-event listener built from the context. The whole template stays shown only while
 * AdState.adCounter is below 5. Its close button runs the onFinished callback supplied by the
 * caller.
 */
package code.name.monkey.retromusic.utils;

import android.view.View;
import android.content.Context;
import android.widget.ImageView;

import app.ads2.TemplateStyle;

import app.ads2.PaidEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import code.name.monkey.retromusic.activities.intro.NewIntroActivity;
import code.name.monkey.retromusic.ads.AdState;
import code.name.monkey.retromusic.ads.TemplateView;
import code.name.monkey.retromusic.extensions.ViewExtensions;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final TemplateView template;
    public final Context context;
    public final Function0 onFinished;

    /**
     * The context parameter is typed as NewIntroActivity, so only that activity can build this
     * listener.
     */
    public NativeAdLoadedListener(TemplateView template, NewIntroActivity context, Function0 onFinished) {
        this.template = template;
        this.context = context;
        this.onFinished = onFinished;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        TemplateView template = this.template;
        Context context = this.context;
        Function0 onFinished = this.onFinished;
        template.setStyles(new TemplateStyle());
        // The content layout is shown and the loading layout
        // hidden before the ad is bound.
        template.rootLayout.setVisibility(View.VISIBLE);
        template.loadingLayout.setVisibility(View.GONE);
        template.setNativeAd(nativeAd);
        nativeAd.setOnPaidEventListener(new PaidEventListener(context));
        // The inner layouts are switched on above either way, but the template itself shows only
        // at low counts; an adCounter of 4 gives VISIBLE, while 5 or more gives GONE.
        template.setVisibility(AdState.adCounter < 5 ? View.VISIBLE : View.GONE);
        ImageView btnCloseFullNative = template.getBtnCloseFullNative();
        // The lambda returns Unit.INSTANCE because the Kotlin click-listener extension expects a
        // function returning Unit.
        ViewExtensions.setClickListener(btnCloseFullNative, view -> {
            onFinished.invoke();
            return Unit.INSTANCE;
        });
    }
}
