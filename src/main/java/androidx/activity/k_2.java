/*
 * Wraps one deferred action as a Runnable chosen by a case number. The cases cover the fully-drawn
 * reporter's pending runnable, collapsing a toolbar's expanded action view, pausing and stopping a
 * lifecycle owner, redrawing a Lottie composition, and several ad SDK hooks. The constructor fixes
 * the target and the case, and run casts the target for that case, so a mismatched pair fails with
 * ClassCastException. Values above 9 take the default case.
 */
package androidx.activity;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.f0_2;

import com.airbnb.lottie.LottieDrawable;
import com.inmobi.media.d6_2;
import com.inmobi.media.je_2;
import com.inmobi.media.w2_2;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$b;
import com.vungle.ads.internal.session.UnclosedAdDetector;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import tracking.ViewHolderBinder;

// Runs the action selected by a on the target b_4.
public final class k_2 implements Runnable {
    public final int a;
    public final Object b_4;

    public k_2(Object obj, int i) {
        this.a = i;
        this.b_4 = obj;
    }

    @Override 
    public final void run() {
        MenuItemImpl menuItem = null;
        switch (this.a) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorApi16Impl holder = (ComponentActivity.ReportFullyDrawnExecutorApi16Impl) this.b_4;
                Runnable runnable = holder.mRunnable;
                // The stored runnable runs once and is then cleared, so running this case again
                // does nothing.
                if (runnable != null) {
                    runnable.run();
                    holder.mRunnable = null;
                    return;
                }
                return;
            case 1:
                Toolbar toolbar = (Toolbar) this.b_4;
                // Either M or its item b may be null; in both cases nothing is collapsed.
                Toolbar.f_2 presenter = toolbar.M;
                if (presenter != null) {
                    menuItem = presenter.b;
                }
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            case 2:
                f0_2 owner = (f0_2) this.b_4;
                f0_2 sharedOwner = f0_2.i;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // When counter b is zero, the owner is marked paused and gets ON_PAUSE; then, if
                // counter a is also zero and the pause flag is set, ON_STOP follows and d is set.
                // For example b=0 and a=0 sends ON_PAUSE then ON_STOP, while b=0 and a=2 sends
                // only ON_PAUSE.
                if (owner.b == 0) {
                    owner.c = true;
                    owner.f.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.a == 0 && owner.c) {
                    owner.f.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.d = true;
                    return;
                }
                return;
            case 3:
                ViewHolderBinder binder = (ViewHolderBinder) this.b_4;
                Intrinsics.checkNotNullParameter(binder, "this$0");
                binder.getClass();
                EmptyList emptyList = EmptyList.INSTANCE;
                throw null;
            case 4:
                LottieDrawable lottieDrawable = (LottieDrawable) this.b_4;
                com.airbnb.lottie.model.layer.b_2 compositionLayer = lottieDrawable.p;
                if (compositionLayer != null) {
                    try {
                        // The layer is updated with b.d() only while J is held; an interrupted
                        // wait skips the update and returns.
                        lottieDrawable.J.acquire();
                        compositionLayer.t(lottieDrawable.b.d());
                        return;
                    } catch (InterruptedException e) {
                        return;
                    } finally {
                        lottieDrawable.J.release();
                    }
                } else {
                    return;
                }
            case 5:
                d6_2.e((d6_2) this.b_4);
                return;
            case 6:
                je_2.a((je_2) this.b_4);
                return;
            case 7:
                w2_2.a((w2_2) this.b_4);
                return;
            case 8:
                ((IUnityAdsInitializationListener) this.b_4).onInitializationComplete();
                return;
            case 9:
                NativeAd$b.f((NativeAd) this.b_4);
                return;
            default:
                UnclosedAdDetector.a((UnclosedAdDetector) this.b_4);
                return;
        }
    }
}
