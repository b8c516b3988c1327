/*
 * Gives one two-slot holder two unrelated jobs, and each entry point casts the slots to the types
 * it needs. a() reads first as the fetched settings (n_2) and second as the app id, then starts
 * StartupTask's background work once. onNativeAdLoaded reads first as the TemplateView and second
 * as the Context, binds the loaded ad and decides whether it stays visible. An instance built for
 * one job throws ClassCastException if the other entry point is called. Every failure in a() goes
 * to CrashGuard instead of reaching the caller.
 */
package ads2;

import android.view.View;
import android.content.Context;

import androidx.emoji2.text.m_2;

import app.ads2.TemplateStyle;
import app.equalizer.listeners.MultiCallbackListener;
import code.name.monkey.retromusic.ads.AdState;
import code.name.monkey.retromusic.ads.TemplateView;
import events.Notifier;
import events.StartupTask;
import safety.CrashGuard;
import sdk.AppContext;
import sdk.SdkSettings;

import com.facebook.internal.n_2;
import com.facebook.internal.w_2;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.common.collect.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener implements NativeAd.OnNativeAdLoadedListener, Notifier.Listener, w_2.a_2 {
    public final Object first;
    public final Object second;

    public AdLoadListener(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // Runs the startup task once for the app id, if both the fetched settings and the SDK settings allow it
    public final void a() {
        n_2 settings = (n_2) this.first;
        String appId = (String) this.second;
        StartupTask startupTask = StartupTask.INSTANCE;
        if (!CrashGuard.isBlocked(StartupTask.class)) {
            try {
                Intrinsics.checkNotNullParameter(appId, "$appId");
                boolean enabled = false;
                // A null settings object counts as disabled, so nothing starts.
                boolean settingsEnabled = settings != null && settings.h;
                AppContext appContext = AppContext.INSTANCE;
                SdkSettings sdkSettings = SdkSettings.INSTANCE;
                if (!CrashGuard.isBlocked(SdkSettings.class)) {
                    try {
                        SdkSettings.INSTANCE.ensureLoaded();
                        // enabled stays false when SdkSettings is blocked by CrashGuard or throws
                        // while loading.
                        enabled = SdkSettings.featureSetting.isEnabled();
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(SdkSettings.class, e);
                    }
                }
                if (settingsEnabled && enabled) {
                    StartupTask task = StartupTask.INSTANCE;
                    task.getClass();
                    if (!CrashGuard.isBlocked(task)) {
                        try {
                            // The static started flag makes the task start at most once per
                            // process, even when a() runs again for another id.
                            if (!StartupTask.started) {
                                StartupTask.started = true;
                                // The work runs on the shared executor, so a() returns before it
                                // finishes.
                                AppContext.getExecutor().execute(new m_2(appId, 4));
                            }
                        } catch (Throwable e) {
                            CrashGuard.handleThrowable(task, e);
                        }
                    }
                }
            } catch (Throwable e) {
                CrashGuard.handleThrowable(StartupTask.class, e);
            }
        }
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        TemplateView template = (TemplateView) this.first;
        Context context = (Context) this.second;
        Intrinsics.checkNotNullParameter(template, "$template");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        template.setStyles(new TemplateStyle());
        template.setVisibility(View.VISIBLE);
        // The height is read before the ad is bound, so it is the height the view has now, which
        // is 0 if it has not been laid out yet.
        int height = template.getHeight();
        int margin = l_2.e(context, 16.0f);
        // fabMargin becomes that height plus the value l_2.e gives for 16 in this context.
        template.fabMargin.setValue(margin + height);
        template.setNativeAd(nativeAd);
        // The paid-event listener is attached after the ad is bound to the view.
        nativeAd.setOnPaidEventListener(new MultiCallbackListener(context));
        // The ad stays visible only while adCounter is below 5.
        template.setVisibility(AdState.adCounter < 5 ? View.VISIBLE : View.GONE);
    }
}
