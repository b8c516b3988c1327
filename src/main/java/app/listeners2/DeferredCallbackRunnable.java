/*
 * Runs one of six deferred callbacks chosen by the selector passed with the target. run() casts
 * the target to the type that selector expects and calls the matching summary_real overload. Every
 * selector above 4 is treated as an MRAIDPresenter, and a mismatched pair throws
 * ClassCastException when run() executes.
 */
package app.listeners2;

import safety.CrashGuard;

import com.facebook.appevents.FlushReason;
import com.facebook.appevents.g_2;
import com.inmobi.media.gb_2;
import com.inmobi.media.j9_2;
import com.inmobi.media.v1_2;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class DeferredCallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredCallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                final IncludedToolbarBinding actualAdapter = (IncludedToolbarBinding) target;
                summary_real(actualAdapter);
                return;
            case 1:
                final FlushReason actualAdapter1 = (FlushReason) target;
                summary_real(actualAdapter1);
                return;
            case 2:
                final gb_2 actualAdapter2 = (gb_2) target;
                summary_real(actualAdapter2);
                return;
            case 3:
                final j9_2 actualAdapter3 = (j9_2) target;
                summary_real(actualAdapter3);
                return;
            case 4:
                final v1_2 actualAdapter4 = (v1_2) target;
                summary_real(actualAdapter4);
                return;
            default:
                final MRAIDPresenter actualAdapter5 = (MRAIDPresenter) target;
                summary_real(actualAdapter5);
        }
    }


    /**
     * Starts the initial animation and schedules owner.delayedAction on the root 2000 ms later.
     * The delay counts from this call, not from the end of the animation.
     */
    private  void summary_real(IncludedToolbarBinding owner) {
        owner.initialAnimator.start();
        Runnable delayed = owner.delayedAction;
        owner.root.postDelayed(delayed, 2000L);
    }


    private  void summary_real(FlushReason reason) {

        // Calls g_2.d only while CrashGuard does not block g_2. Any Throwable it raises goes to
        // CrashGuard.handleThrowable, so it does not escape run().
        if (CrashGuard.isBlocked(g_2.class)) {
            return;
        }

        try {
            g_2.d(reason);
        } catch (Throwable th) {
            CrashGuard.handleThrowable(g_2.class, th);
        }

    }


    private  void summary_real(gb_2 target) {
        gb_2.a(target);
    }


    private  void summary_real(j9_2 target) {
        j9_2.b(target);
    }


    private  void summary_real(v1_2 target) {
        v1_2.a(target);
    }


    private  void summary_real(MRAIDPresenter presenter) {
        MRAIDPresenter.b(presenter);
    }

}
