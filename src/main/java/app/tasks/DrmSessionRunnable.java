/*
 * A Runnable that reports a DRM session acquired event to one listener. The window index and media
 * period id are read from the dispatcher when it runs, not when it is constructed.
 */
package app.tasks;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

public final class DrmSessionRunnable implements Runnable {
    public final DrmSessionEventListener.EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;
    public final int state;

    public DrmSessionRunnable(DrmSessionEventListener.EventDispatcher dispatcher, DrmSessionEventListener listener, int state) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DrmSessionEventListener.EventDispatcher dispatcherRef = this.dispatcher;
        DrmSessionEventListener listenerRef = this.listener;
        int stateValue = this.state;
        int index = dispatcherRef.windowIndex;
        // Both overloads are called, first without the state and then with it, so a listener that
        // implements only one of them still receives the event.
        listenerRef.onDrmSessionAcquired(dispatcherRef.windowIndex, dispatcherRef.mediaPeriodId);
        listenerRef.onDrmSessionAcquired(dispatcherRef.windowIndex, dispatcherRef.mediaPeriodId, stateValue);
    }
}
