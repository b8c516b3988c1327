/*
 * A listener event that calls x on each receiver. The constructor keeps neither argument.
 */
package app.callbacks2;

import c2.b_2;

public final class ShutdownCallback implements androidx.media3.common.util.ListenerSet.Event {

    @Override
    public final void invoke(Object receiver) {
        ((b_2) receiver).x();
    }

    public ShutdownCallback(b_2.a_2 PlayerCallback, long i) {
    }
}
