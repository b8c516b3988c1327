/*
 * Bundles several unrelated deferred actions into one Runnable. The constructor stores a target
 * and an integer selector, and run() casts the target to the type that selector expects and passes
 * it to the matching summary_real overload. Selectors 0 to 4 take a toolbar binding, a
 * FirebaseMessaging instance, g6_2, j1_2 and PendingWork; any other value treats the target as a
 * ScrollbarController. Selector and target type must be paired by the caller, because a mismatch
 * only shows up as a ClassCastException when run() executes.
 */
package app.listeners2;

import android.view.View;

import app.scroll.DefaultScrollbarAnimator;
import app.scroll.ScrollbarController;
import app.tasks.PendingWork;

import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.g6_2;
import com.inmobi.media.j1_2;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run(); every value outside 0 to 4 falls to the scrollbar case.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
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
                final FirebaseMessaging actualAdapter1 = (FirebaseMessaging) target;
                summary_real(actualAdapter1);
                return;
            case 2:
                final g6_2 actualAdapter2 = (g6_2) target;
                summary_real(actualAdapter2);
                return;
            case 3:
                final j1_2 actualAdapter3 = (j1_2) target;
                summary_real(actualAdapter3);
                return;
            case 4:
                final PendingWork actualAdapter4 = (PendingWork) target;
                summary_real(actualAdapter4);
                return;
            default:
                final ScrollbarController actualAdapter5 = (ScrollbarController) target;
                summary_real(actualAdapter5);
                return;
        }
    }

    private  void summary_real(IncludedToolbarBinding owner) {
        owner.applyPendingUpdate();
    }


    /**
     * Calls messaging.d() only when the setting read from autoInit is true. A value stored in
     * autoInit.c wins; when it is null, the answer comes from the outer object's a.g(). The read
     * happens under the autoInit lock, after autoInit.a(), while d() runs after the lock is
     * released.
     */
    private  void summary_real(FirebaseMessaging messaging) {
        FirebaseMessaging.a_2 autoInit = messaging.g;
        boolean enabled;
        synchronized(autoInit) {
            autoInit.a();
            if(autoInit.c != null) {
                enabled = autoInit.c.booleanValue();
            } else {
                enabled = autoInit.this$0.a.g();
            }
        }

        if(enabled) {
            messaging.d();
        }
    }


    private  void summary_real(g6_2 target) {
        g6_2.a(target);
    }


    private  void summary_real(j1_2 target) {
        j1_2.a(target);
    }


    private  void summary_real(PendingWork work) {
        PendingWork.Runner.process(work);

    }


    /**
     * Hides the scrollbar with a 200 ms fade. Nothing happens while the user is dragging or when
     * the animator already reports it hidden. showingScrollbar is cleared before the animations
     * start, so a second call cannot start them again.
     */
    private  void summary_real(ScrollbarController controller) {
        View trackView;
        View thumbView;
        DefaultScrollbarAnimator animator;
        if(!controller.dragging) {
            animator = (DefaultScrollbarAnimator)controller.animationHelper;
            trackView = controller.trackView;
            thumbView = controller.thumbView;
            if(animator.showingScrollbar) {
                animator.showingScrollbar = false;
                // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
                boolean rtl = animator.view.getLayoutDirection() == 1;
                // Example: a track 8 px wide and a thumb 12 px wide give a width of 12. In
                // left-to-right layout the views slide 12 px right, and in right-to-left they
                // slide to -12. If the bar does not touch that edge, translationX stays 0 and the
                // views only fade.
                int width = Math.max(trackView.getWidth(), thumbView.getWidth());
                float translationX = 0.0F;
                float offset;
                // Slide out only when the bar sits at the edge it hides towards
                if(rtl) {
                    if(trackView.getLeft() == 0) {
                        offset = (float)(-width);
                        translationX = offset;
                    }
                } else if(trackView.getRight() == animator.view.getWidth()) {
                    offset = (float)width;
                    translationX = offset;
                }

                // Track and thumb get identical alpha, offset, duration and interpolator, so they
                // stay aligned while they disappear.
                trackView.animate().alpha(0.0F).translationX(translationX).setDuration(200L).setInterpolator(DefaultScrollbarAnimator.HIDE_INTERPOLATOR).start();
                thumbView.animate().alpha(0.0F).translationX(translationX).setDuration(200L).setInterpolator(DefaultScrollbarAnimator.HIDE_INTERPOLATOR).start();
            }
        }
    }
}
