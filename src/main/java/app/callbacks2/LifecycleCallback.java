/*
 * A listener event that calls l, K and B on each receiver in that order. The constructor keeps
 * none of its arguments.
 */
package app.callbacks2;

import c2.b_2;

public final class LifecycleCallback implements androidx.media3.common.util.ListenerSet.Event {

    @Override
    public final void invoke(Object receiver) {
        b_2 playerCallback = (b_2) receiver;

        playerCallback.l();
        playerCallback.K();
        playerCallback.B();
    }

    public LifecycleCallback(b_2.a_2 PlayerCallback, androidx.media3.common.h_2 parent, androidx.media3.exoplayer.DecoderReuseEvaluation orMaybe) {
    }
}
