/*
 * Holds three untyped values and a kind, and on run casts the values to the types that kind needs.
 * Kind 0 reports a DRM session manager error to a listener, and every other kind passes the three
 * values to g6_2.c.
 */
package app.tasks;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import com.inmobi.media.g6_2;

import java.io.Serializable;

/* Reports an error to one of two targets; the kind selects which. */
public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Serializable third;

    public ErrorRunnable(Object first, Object second, Serializable third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                // For kind 0, first must be the EventDispatcher, second the listener and third an
                // Exception; any other type throws ClassCastException when the task runs.
                DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) this.first;
                DrmSessionEventListener listener = (DrmSessionEventListener) this.second;
                Exception exception = (Exception) this.third;
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, exception);
                return;
            }
            default:
                // Any kind other than 0, including a negative one, expects a g6_2 followed by two
                // Strings.
                g6_2.c((g6_2) this.first, (String) this.second, (String) this.third);
                return;
        }
    }
}
