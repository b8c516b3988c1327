/*
 * A Runnable that holds one target and an integer kind, and on run casts the target to the type
 * that kind expects. Kind 0 releases a DrmSession with a null argument, and kinds 1 to 4 each pass
 * the target to one method of its own type. Any other kind, including a negative one, passes the
 * target as a Context to ConfigManager.a.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.webkit.WebView;

import androidx.media3.exoplayer.drm.DrmSession;

import com.inmobi.media.g6_2;
import com.inmobi.media.h2_2$b_2$a;
import com.inmobi.media.s7_2;
import com.ironsource.o9_2;
import com.vungle.ads.internal.ConfigManager;

/* Runs one of several queued actions on its target; the kind selects which. */
public final class MultiTaskRunnableB implements Runnable {
    public final int kind;
    public final Object target;

    public MultiTaskRunnableB(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ((DrmSession) target).release(null);
                return;
            case 1:
                g6_2.b((g6_2) target);
                return;
            case 2:
                h2_2$b_2$a.a((WebView) target);
                return;
            case 3:
                s7_2.a((s7_2) target);
                return;
            case 4: {
                o9_2 owner = (o9_2) target;
                // The null check throws with the name this$0 before the owner's method is called.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.s();
                return;
            }
            default:
                ConfigManager.a((Context) target);
                return;
        }
    }
}
