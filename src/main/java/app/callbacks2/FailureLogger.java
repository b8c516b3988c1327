/*
 * Forwards a stored event time and playback state to an analytics listener, and separately logs
 * task failures at debug level. The no-argument constructor leaves the event time null and the
 * state 0, and invoke passes these on as they are.
 */
package app.callbacks2;

import android.util.Log;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class FailureLogger implements ListenerSet.Event, OnFailureListener {

    private AnalyticsListener.EventTime eventTime;

    private int state;

    public static int lengthDiff(String value, String expression, int offset) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        // Returns length minus offset, which can be negative: "abc" with offset 5 gives -2.
        return value.length() - offset;
    }

    @Override
    public void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "ex");
        Log.d("zzzzzzz", "addOnFailureListener " + exception);
    }

    public FailureLogger(AnalyticsListener.EventTime callbacksPlayer, int i2) {
        this.eventTime = callbacksPlayer;
        this.state = i2;
    }

    @Override
    public void invoke(Object callbackToDispatch) {
        AnalyticsListener callback = (AnalyticsListener) callbackToDispatch;
        callback.onPlaybackStateChanged(eventTime, state);

    }

    public FailureLogger() {

    }
}
