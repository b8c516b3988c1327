/*
 * A Runnable that holds a kind and two targets, and on run casts both to the types that kind
 * expects before doing that kind's work. Several kinds do their work inline: kind 1 moves a
 * SurfaceOwner onto a new SurfaceTexture, kind 3 restarts a view-indexing timer, kind 4 fills a
 * LateProvider once, and kind 5 schedules a report send at top priority and then releases a
 * waiting latch. The other kinds forward both targets to a single method.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.WindowInsets;

import androidx.media3.exoplayer.drm.b_2;

import com.facebook.AccessToken;
import com.google.android.datatransport.Priority;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.j8_2;
import com.inmobi.media.p3_2;

import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import safety.CrashGuard;
import delivery.ChannelImpl;
import delivery.DeliveryRuntime;
import delivery.Route;
import indexing.ViewIndexer;
import inject.LateValue;
import inject.ValueSource;
import logging.LogTags;
import model.ReportData;
import provider.LateProvider;
import sender.ReportSender;
import surface.SurfaceOwner;
import token.TokenManager;
import transport.EventChannel;

/* Runs one of several queued actions on two targets; the kind selects which. */
public final class MultiTaskRunnableF implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTaskRunnableF(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                b_2.a_2 dispatcher = (b_2.a_2) this.first;
                ((b_2) this.second).N(dispatcher.a, dispatcher.b);
                return;
            }
            case 1: {
                SurfaceOwner owner = (SurfaceOwner) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                SurfaceTexture oldSurfaceTexture = owner.surfaceTexture;
                Surface oldSurface = owner.surface;
                // The new Surface and texture are installed and announced to every listener before
                // the old ones are released, so listeners move off the old surface before it is
                // freed. On the first swap both old values are null and nothing is released.
                Surface newSurface = new Surface(surfaceTexture);
                owner.surfaceTexture = surfaceTexture;
                owner.surface = newSurface;
                Iterator<SurfaceOwner.Listener> it = owner.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onSurfaceChanged(newSurface);
                }
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            }
            case 2: {
                TokenManager manager = (TokenManager) this.first;
                AccessToken.a_2 currentTokenCallback = (AccessToken.a_2) this.second;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                manager.refreshToken(currentTokenCallback);
                return;
            }
            case 3: {
                ViewIndexer indexer = (ViewIndexer) this.first;
                TimerTask indexingTask = (TimerTask) this.second;
                String tag = ViewIndexer.TAG;
                // When CrashGuard blocks ViewIndexer the task does nothing. Otherwise any
                // Throwable from the body, including a failed null check, goes to
                // CrashGuard.handleThrowable.
                if (!CrashGuard.isBlocked(ViewIndexer.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(indexer, "this$0");
                        Intrinsics.checkNotNullParameter(indexingTask, "$indexingTask");
                        try {
                            Timer timer = indexer.indexingTimer;
                            // The previous Timer is cancelled so that only one timer runs the
                            // task. A cancelled Timer cannot schedule again, so a new one is
                            // created.
                            if (timer != null) {
                                timer.cancel();
                            }
                            indexer.lastResult = null;
                            Timer newTimer = new Timer();
                            // The task runs at once and then every 1000 ms at a fixed rate.
                            // Scheduling a TimerTask that is already scheduled or cancelled throws
                            // IllegalStateException, which the inner catch logs.
                            newTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                            indexer.indexingTimer = newTimer;
                            return;
                        } catch (Exception e) {
                            Log.e(ViewIndexer.TAG, "Error scheduling indexing job", e);
                            return;
                        }
                    } catch (Throwable error) {
                        CrashGuard.handleThrowable(ViewIndexer.class, error);
                        return;
                    }
                } else {
                    return;
                }
            }
            case 4: {
                LateProvider provider = (LateProvider) this.first;
                ValueSource source = (ValueSource) this.second;
                // Once a delegate has been set it is no longer EMPTY, so a second run throws and
                // the provider is filled only once.
                if (provider.delegate != LateProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                LateValue.Handler handler;
                // The pending handler is taken and cleared, and the delegate is set, under the
                // provider's lock. handle is called after the lock is released.
                synchronized (provider) {
                    handler = provider.pendingHandler;
                    provider.pendingHandler = null;
                    provider.delegate = source;
                }
                handler.handle(source);
                return;
            }
            case 5: {
                ReportSender sender = (ReportSender) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                try {
                    EventChannel<ReportData> channel = sender.channel;
                    Priority priority = Priority.HIGHEST;
                    // Only a ChannelImpl is scheduled: its route, with priority set to HIGHEST,
                    // goes to the shared DeliveryRuntime scheduler. Any other channel is logged
                    // when the tag allows level 5, which is Log.WARN.
                    if (channel instanceof ChannelImpl) {
                        Route route = ((ChannelImpl) channel).route.withPriority(priority);
                        DeliveryRuntime.getInstance().scheduler.schedule(route, 1);
                    } else {
                        String logTag = LogTags.tag("ForcedSender");
                        if (Log.isLoggable(logTag, 5)) {
                            Log.w(logTag, String.format("Expected instance of `TransportImpl`, got `%s`.", channel));
                        }
                    }
                } catch (SQLException ignored) {
                }
                // The latch is counted down after either branch and after a swallowed
                // SQLException, which releases any thread waiting on it.
                countDownLatch.countDown();
                return;
            }
            case 6:
                com.inmobi.ads.controllers.e_2.q((com.inmobi.ads.controllers.e_2) this.first, (InMobiAdRequestStatus) this.second);
                return;
            case 7:
                // The argument order is reversed here: the untyped first value goes first, and
                // second must be a j8_2.
                j8_2.a(this.first, (j8_2) this.second);
                return;
            default:
                // Every kind from 8 upward, and any negative kind, arrives here and expects
                // WindowInsets and a Context.
                p3_2.a((WindowInsets) this.first, (Context) this.second);
                return;
        }
    }
}
