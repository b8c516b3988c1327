/*
 * Dispatches one of eleven deferred actions. run() casts the target to the type its selector
 * expects and calls the matching summary_real overload. The cases include starting a queued
 * toolbar animator, launching a background blur of the theme screen, tearing down a test-suite
 * layout, finishing PendingWork, and calling into several third-party SDK objects. Selector and
 * target must match, or run() throws ClassCastException. Every selector above 9 is handled as an
 * MRAIDPresenter.
 */
package app.listeners2;

import android.view.View;
import android.view.ViewGroup;

import app.blur.BlurJob;
import app.blur.BlurJobRunner;
import app.blur.BlurOptions;
import app.callbacks.BlurCallback;
import app.ui.binding.RecyclerBinding;
import app.functions.Callback;
import app.tasks.PendingWork;

import code.name.monkey.retromusic.activities.theme.ThemeActivity;

import com.inmobi.media.c0_2;
import com.inmobi.media.eb_2;
import com.inmobi.media.n6_2;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.xb_2;
import com.unity3d.services.banners.BannerView;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionRunnable(Object target, int kind) {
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
                final ThemeActivity actualAdapter1 = (ThemeActivity) target;
                summary_real(actualAdapter1);
                return;
            case 2:
                final com.google.firebase.installations.a_2 actualAdapter2 = (com.google.firebase.installations.a_2) target;
                summary_real(actualAdapter2);
                return;
            case 3:
                final com.inmobi.ads.controllers.a_2 actualAdapter3 = (com.inmobi.ads.controllers.a_2) target;
                summary_real(actualAdapter3);
                return;
            case 4:
                final Callback actualAdapter4 = (Callback) target;
                summary_real(actualAdapter4);
                return;
            case 5:
                final eb_2 actualAdapter5 = (eb_2) target;
                summary_real(actualAdapter5);
                return;
            case 6:
                final n6_2 actualAdapter6 = (n6_2) target;
                summary_real(actualAdapter6);
                return;
            case 7:
                final xb_2 actualAdapter7 = (xb_2) target;
                summary_real(actualAdapter7);
                return;
            case 8:
                final BannerView actualAdapter8 = (BannerView) target;
                summary_real(actualAdapter8);
                return;
            case 9:
                final PendingWork actualAdapter9 = (PendingWork) target;
                summary_real(actualAdapter9);
                return;
            default:
                final MRAIDPresenter actualAdapter10 = (MRAIDPresenter) target;
                summary_real(actualAdapter10);
        }
    }

    private  void summary_real(IncludedToolbarBinding owner) {
        // Starts the animator stored in queuedAnimator; the field must be set before this runs.
        owner.queuedAnimator.start();
    }


    /**
     * Starts a blur of the theme screen's root with radius 25 and sampling 100. Width and height
     * come from the root's measured size, so an unmeasured root gives 0 for both.
     */
    private  void summary_real(ThemeActivity activity) {
        View view = new View(activity);
        view.setTag("a");
        BlurOptions options = new BlurOptions();
        options.radius = 25;
        options.sampling = 100;
        RecyclerBinding binding = activity.binding;
        View source = binding.root;
        BlurCallback callback = new BlurCallback(activity);
        options.width = source.getMeasuredWidth();
        options.height = source.getMeasuredHeight();
        // The source view, options and the activity-bound BlurCallback go into one job, which runs
        // on BlurJob.EXECUTOR instead of the calling thread.
        BlurJob job = new BlurJob(source, options, callback);
        BlurJob.EXECUTOR.execute(new BlurJobRunner(job));
    }


    private  void summary_real(com.google.firebase.installations.a_2 installations) {
        installations.a(false);
    }


    private  void summary_real(com.inmobi.ads.controllers.a_2 controller) {
        com.inmobi.ads.controllers.a_2.d(controller);
    }


    private  void summary_real(Callback callback) {
        c0_2.c(callback);
    }


    private  void summary_real(eb_2 target) {
        eb_2.b(target);
    }


    private  void summary_real(n6_2 target) {
        n6_2.b(target);
    }


    /**
     * Detaches the suite's layout. It clears the layout's children, removes it from the activity's
     * container when the activity held in suite.a is still available, and then nulls suite.c. A
     * later call then finds nothing to clear or remove.
     */
    private  void summary_real(xb_2 suite) {
        ViewGroup layout = suite.c;
        ViewGroup container;
        if(layout != null) {
            layout.removeAllViews();
        }

        TestSuiteActivity activity = (TestSuiteActivity)suite.a.get();
        if(activity != null) {
            container = activity.getContainer();
            if(container != null) {
                // This must come before suite.c is nulled, because removeView needs the reference.
                container.removeView(suite.c);
            }
        }

        suite.c = null;
    }


    private  void summary_real(BannerView bannerView) {
        BannerView.a(bannerView);
    }


    private  void summary_real(PendingWork work) {
        // Calls finish() on the work, while selector 4 in ActionRunnable calls process() on the
        // same type.
        PendingWork.Runner.finish(work);
    }


    private  void summary_real(MRAIDPresenter presenter) {
        MRAIDPresenter.a(presenter);
    }



}
