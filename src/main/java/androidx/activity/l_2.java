/*
 * Wraps one deferred action as a Runnable chosen by a case number. The cases lay out a player
 * panel for minimal or full mode, start a music scan, show the cached interstitial ad, finish a
 * bounce animation, and forward to several ad SDK hooks. The constructor fixes the target and the
 * case, and run casts the target to the type that case expects. Values above 7 take the default
 * case.
 */
package androidx.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import code.name.monkey.retromusic.activities.ScanMusicActivity;
import code.name.monkey.retromusic.ads.AdState;
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.kc$b;
import com.lutech.musicplayer.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$b;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.listeners2.ExpandingPanelView;
import util.PreferenceUtil;

// Runs the action selected by a on the target b_4.
public final class l_2 implements Runnable {
    public final int a;
    public final Object b_4;

    public l_2(Object obj, int i) {
        this.a = i;
        this.b_4 = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int bottomMargin;
        switch (this.a) {
            case 0:
                m_2.a((m_2) this.b_4);
                return;
            case 1:
                ExpandingPanelView expandingPanelView = (ExpandingPanelView) this.b_4;
                View view = expandingPanelView.minimalControls;
                if (view != null) {
                    // In View terms 0 is VISIBLE and 4 is INVISIBLE, so the minimal controls show
                    // only in minimal mode and keep their layout space while hidden.
                    view.setVisibility(expandingPanelView.minimalMode ? 0 : 4);
                }
                View view2 = expandingPanelView.timeBarView;
                if (view2 != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    Resources resources = expandingPanelView.controlView.getResources();
                    // Minimal mode sets the time bar's bottom margin to zero; otherwise it uses
                    // the exo_styled_progress_margin_bottom dimension.
                    int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.exo_styled_progress_margin_bottom);
                    if (expandingPanelView.minimalMode) {
                        bottomMargin = 0;
                    } else {
                        bottomMargin = dimensionPixelSize;
                    }
                    marginLayoutParams.bottomMargin = bottomMargin;
                    expandingPanelView.timeBarView.setLayoutParams(marginLayoutParams);
                    View view3 = expandingPanelView.timeBarView;
                    // Only the media3 time bar type gets its animation state set; any running
                    // animator E is cancelled before G and F change and the bar is redrawn.
                    if (view3 instanceof androidx.media3.ui.b_2) {
                        androidx.media3.ui.b_2 timeBar = (androidx.media3.ui.b_2) view3;
                        // In minimal mode G becomes true and F becomes 0.
                        if (expandingPanelView.minimalMode) {
                            if (timeBar.E.isStarted()) {
                                timeBar.E.cancel();
                            }
                            timeBar.G = true;
                            timeBar.F = 0.0f;
                            timeBar.invalidate(timeBar.a);
                        } else {
                            int uxState = expandingPanelView.uxState;
                            // Outside minimal mode, uxState 1 sets F to 0, uxState 3 leaves the
                            // bar untouched, and any other state sets F to 1; G is cleared in both
                            // cases that change the bar.
                            if (uxState == 1) {
                                if (timeBar.E.isStarted()) {
                                    timeBar.E.cancel();
                                }
                                timeBar.G = false;
                                timeBar.F = 0.0f;
                                timeBar.invalidate(timeBar.a);
                            } else if (uxState == 3) {
                            } else {
                                if (timeBar.E.isStarted()) {
                                    timeBar.E.cancel();
                                }
                                timeBar.G = false;
                                timeBar.F = 1.0f;
                                timeBar.invalidate(timeBar.a);
                            }
                        }
                    }
                }
                ArrayList<View> arrayList = expandingPanelView.hideableViews;
                // A hideable view becomes invisible only when minimal mode is on and shouldHide
                // accepts it; every other view in the list is made visible.
                for (View view4 : arrayList) {
                    view4.setVisibility(expandingPanelView.minimalMode && ExpandingPanelView.shouldHide(view4) ? 4 : 0);
                }
                return;
            case 2:
                ScanMusicActivity.runScanTask((ScanMusicActivity) this.b_4);
                return;
            case 3:
                Activity activity = (Activity) this.b_4;
                InterstitialAd adToShow = AdState.interstitialAd;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // The count goes up before any show, so it increases even when no interstitial is
                // cached.
                PreferenceUtil.setInterstitialCount(PreferenceUtil.getInterstitialCount() + 1);
                InterstitialAd interstitialAd = AdState.interstitialAd;
                if (interstitialAd != null) {
                    // Each read of the shared AdState.interstitialAd is null-checked separately,
                    // and the full-screen callback built from the activity is attached after show.
                    interstitialAd.show(activity);
                }
                InterstitialAd interstitialAd2 = AdState.interstitialAd;
                if (interstitialAd2 != null) {
                    interstitialAd2.setFullScreenContentCallback(new app.ads2.FullScreenAdCallback(activity, null));
                    return;
                }
                return;
            case 4:
                View view5 = (View) this.b_4;
                Intrinsics.checkNotNullParameter(view5, "$this_showBounceAnimation");
                // Animates over 200 ms back to full scale and full opacity, the end state of the
                // bounce.
                view5.animate().setDuration(200L).setInterpolator(new AccelerateInterpolator()).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).start();
                return;
            case 5:
                com.inmobi.ads.controllers.b_2.a((com.inmobi.ads.controllers.b_2) this.b_4);
                return;
            case 6:
                kc$b listener = (kc$b) this.b_4;
                Intrinsics.checkNotNullParameter(listener, "this$0");
                listener.onUIReady();
                return;
            case 7:
                UnityAdsImplementation.a((IUnityAdsInitializationListener) this.b_4);
                return;
            default:
                NativeAd$b.c((NativeAd) this.b_4);
                return;
        }
    }
}
