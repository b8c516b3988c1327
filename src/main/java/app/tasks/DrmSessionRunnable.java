package app.tasks;

import androidx.media3.exoplayer.drm.b_2;

public final class DrmSessionRunnable implements Runnable {
    public final b_2.a_2 dispatcher;
    public final b_2 listener;
    public final int state;

    public DrmSessionRunnable(b_2.a_2 dispatcher, b_2 listener, int state) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.state = state;
    }

    /**
     * The dispatcher's a and b are read when the task runs, not when it is built, so later changes
     * to them are seen.
     */
    @Override // java.lang.Runnable
    public final void run() {
        b_2.a_2 dispatcherRef = this.dispatcher;
        b_2 listenerRef = this.listener;
        int stateValue = this.state;
        int index = dispatcherRef.a;
        // m() is always called before K receives the state.
        listenerRef.m();
        listenerRef.K(dispatcherRef.a, dispatcherRef.b, stateValue);
    }
}
