/*
 * Wraps one deferred action as a Runnable. The constructor stores a target and a case number, and
 * run casts the target to the type that case expects and calls into it. The cases cover menu
 * invalidation, a DASH source update, a media period callback, resetting a table invalidation
 * tracker, returning a lyrics view from its timeline, and two ad-controller hooks. Any number
 * above 5 takes the default case, and a target of the wrong type for its number fails with
 * ClassCastException when run.
 */
package androidx.activity;

import androidx.media3.exoplayer.dash.DashMediaSource;

import code.name.monkey.retromusic.lyrics.CoverLrcView;

import com.inmobi.ads.controllers.a_2$f;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tracking.TableInvalidationTracker;

// Runs the action selected by a on the target b.
public final class e_2 implements Runnable {
    public final int a;
    public final Object b;

    public e_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ((ComponentActivity) this.b).invalidateMenu();
                return;
            case 1:
                DashMediaSource dashMediaSource = (DashMediaSource) this.b;
                dashMediaSource.x();
                return;
            case 2:
                androidx.media3.exoplayer.source.m_2 mediaPeriod = (androidx.media3.exoplayer.source.m_2) this.b;
                // The callback fires only while L is false; once L is set, this case does nothing.
                if (!mediaPeriod.L) {
                    androidx.media3.exoplayer.source.q_2.a_2 callback = mediaPeriod.q;
                    // getClass throws NullPointerException if no callback q is set, before c is
                    // reached.
                    callback.getClass();
                    callback.c(mediaPeriod);
                    return;
                }
                return;
            case 3:
                TableInvalidationTracker tracker = (TableInvalidationTracker) this.b;
                // Both locks are held, tracker lock first, so that clearing initialized and
                // resetting the trigger states happen together; clearing every trigger and setting
                // needsSync marks all observed tables for a fresh sync.
                synchronized (tracker.trackerLock) {
                    tracker.initialized = false;
                    TableInvalidationTracker.ObservedTables observedTables = tracker.observedTables;
                    synchronized (observedTables) {
                        Arrays.fill(observedTables.triggerStates, false);
                        observedTables.needsSync = true;
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return;
            case 4:
                CoverLrcView coverLrcView = (CoverLrcView) this.b;
                Intrinsics.checkNotNullParameter(coverLrcView, "this$0");
                // Acts only when lyrics exist and the timeline is showing: it hides the timeline
                // and scrolls back to the current line over scrollDuration.
                if (coverLrcView.hasLyrics() && coverLrcView.timelineShown) {
                    coverLrcView.timelineShown = false;
                    coverLrcView.scrollToLine(coverLrcView.currentLine, coverLrcView.scrollDuration);
                    return;
                }
                return;
            case 5:
                a_2$f.b((com.inmobi.ads.controllers.a_2) this.b);
                return;
            default:
                MRAIDPresenter.c((MRAIDPresenter) this.b);
                return;
        }
    }
}
