/*
 * A Runnable that holds one target and an integer kind, and on run casts the target to the type
 * that kind expects before acting on it. Kinds 0 to 7 each expect their own target type, and any
 * other kind runs a PendingAction. Kind 0 releases a DRM session reference at most once, and kind
 * 6 finishes an activity. A target of the wrong type for its kind throws ClassCastException only
 * when the task runs.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;

import com.inmobi.ads.InMobiAudio;
import com.inmobi.media.m1_2;
import com.inmobi.media.o8_2;
import com.inmobi.media.s0_2;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import java.lang.ref.WeakReference;

import pending.PendingAction;

/* Runs one of several queued actions on its target; the kind selects which. */
public final class MultiTaskRunnableA implements Runnable {
    public final int kind;
    public final Object target;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                DefaultDrmSessionManager.c_2 reference = (DefaultDrmSessionManager.c_2) target;
                // When reference.c is already true the body is skipped. The body sets it true
                // after removing the reference through this$0.n, so running the task again has no
                // effect.
                if (!reference.c) {
                    DrmSession session = reference.b;
                    if (session != null) {
                        // The session may be null; in that case only the removal and the flag
                        // update take place.
                        session.e(reference.a);
                    }
                    reference.this$0.n.remove(reference);
                    reference.c = true;
                }
                return;
            }
            case 1:
                InMobiAudio.a((InMobiAudio) target);
                return;
            case 2:
                com.inmobi.ads.controllers.d_2.C((com.inmobi.ads.controllers.d_2) target);
                return;
            case 3:
                m1_2.f((m1_2) target);
                return;
            case 4:
                o8_2.b((WeakReference) target);
                return;
            case 5:
                s0_2.a((s0_2) target);
                return;
            case 6: {
                // The target must be a TestSuiteActivity, and the null check throws with the name
                // this$0 before finish is called.
                Activity activity = (TestSuiteActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 7:
                LoadOperationState.a((LoadOperationState) target);
                return;
            default:
                PendingAction.Runner.run((PendingAction) target);
                return;
        }
    }

    public MultiTaskRunnableA(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
