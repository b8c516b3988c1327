/*
 * Runs one of several deferred actions on a target object, chosen by the tag fixed at
 * construction. The tag decides how target is cast, so a tag paired with the wrong target type
 * throws ClassCastException when the runnable runs, not when it is built. Tags 0 to 6 have their
 * own cases, and any other value falls to the default. Both fields are final, so an instance
 * repeats the same action every time it runs.
 */
package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import c2.b_2;
import app.callbacks2.j0_2;
import app.callbacks2.z_2;

import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment;
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment.Companion;

import com.adjust.sdk.ActivityHandler;
import com.inmobi.media.w7_2;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAd$b;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class DispatchRunnable implements Runnable {

    public final int tag;
    public final Object target;

    public DispatchRunnable(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 0:
                j0_2 thiz = (j0_2) target;
                b_2.a_2 act = thiz.c0();
                thiz.h0(act, 1028, new z_2(act));
                thiz.f.c();
                break;
            case 1:
                androidx.media3.ui.b_2 thise = (androidx.media3.ui.b_2) target;
                thise.f(false);
                break;
            case 2:
                v3.w_2 thiss = (v3.w_2) target;
                if (thiss.f != null && thiss.g != null) {
                    int availableWidth = thiss.a.getWidth() - thiss.a.getPaddingLeft() - thiss.a.getPaddingRight();

                    // Moves every child of g except its last back to the front of f. It takes the
                    // second-to-last child each time, so the original order is restored before the
                    // widths are summed again.
                    while (thiss.g.getChildCount() > 1) {
                        View view1 = thiss.g.getChildAt(thiss.g.getChildCount() - 2);
                        thiss.g.removeViewAt(thiss.g.getChildCount() - 2);
                        thiss.f.addView(view1, 0);
                    }

                    if (thiss.k != null) {
                        thiss.k.setVisibility(View.GONE);
                    }

                    // The total starts with d of i and adds d of every child of f except its last,
                    // which is never moved.
                    int requiredWidth = v3.w_2.d(thiss.i);

                    for (int i3 = 0; i3 < thiss.f.getChildCount() - 1; i3++) {
                        requiredWidth += v3.w_2.d(thiss.f.getChildAt(i3));
                    }

                    if (requiredWidth > availableWidth) {
                        if (thiss.k != null) {
                            thiss.k.setVisibility(View.VISIBLE);
                            requiredWidth += v3.w_2.d(thiss.k);
                        }

                        View viewToRemove;

                        List<View> viewsToRemoved = new ArrayList<>();
                        // Takes children of f from the front, subtracting each one's d, until the
                        // total fits; if it never fits, every child but the last is taken.
                        // Example: with available 100, a total of 130 after adding k, and first
                        // children of 20 and 15, the total drops to 110 and then 95, so two
                        // children move.
                        for (int i2 = 0; i2 < thiss.f.getChildCount() - 1; i2++) {
                            viewToRemove = thiss.f.getChildAt(i2);
                            requiredWidth -= v3.w_2.d(viewToRemove);
                            viewsToRemoved.add(viewToRemove);

                            if (requiredWidth <= availableWidth) {
                                break;
                            }
                        }


                        if (!viewsToRemoved.isEmpty()) {
                            // The views are removed in one call, then each is inserted just before
                            // g's last child, so they keep their order.
                            thiss.f.removeViews(0, viewsToRemoved.size());

                            for (int i1 = 0; i1 < viewsToRemoved.size(); i1++) {
                                int index = thiss.g.getChildCount() - 1;
                                View view = viewsToRemoved.get(i1);
                                thiss.g.addView(view, index);
                            }
                        }

                    } else if (thiss.h != null && thiss.h.getVisibility() == View.VISIBLE && !thiss.r.isStarted()) {
                        // When everything fits and h is visible, q is cancelled and r is started,
                        // unless r has already started.
                        thiss.q.cancel();
                        thiss.r.start();
                    }
                }

                break;
            case 3:
                j4.o_2 thisss = (j4.o_2) target;
                Intrinsics.checkNotNullParameter(thisss, "this$0");
                thisss.getClass();
                EmptyList list = EmptyList.INSTANCE;
                throw null;
            case 4:
                AbsPlayerControlsFragment thisi = (AbsPlayerControlsFragment) target;
                Intrinsics.checkNotNullParameter(thisi, "this$0");
                View view2 = thisi.getView();
                Intrinsics.checkNotNull(view2);
                // INVISIBLE hides the view but keeps its layout space. checkNotNull throws if the
                // fragment has no view at this point.
                view2.setVisibility(View.INVISIBLE);
                return;
            case 5:
                // Tag 5, tag 6 and the default each hand target to a static helper of its own
                // type.
                ActivityHandler.b((ActivityHandler) target);
                break;
            case 6:
                w7_2.e((w7_2) target);
                break;
            default:
                NativeAd$b.d((NativeAd) target);
                break;
        }
    }
}
