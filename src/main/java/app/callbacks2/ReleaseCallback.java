/*
 * A listener event that calls v0 on each receiver. The constructor keeps the given list in items
 * and ignores its other argument.
 */
package app.callbacks2;

import c2.b_2;

import java.util.List;

public final class ReleaseCallback implements androidx.media3.common.util.ListenerSet.Event {

    public final List items;

    @Override
    public final void invoke(Object playerCallback) {
        ((b_2) playerCallback).v0();
    }

    public ReleaseCallback(b_2.a_2 PlayerCallback, List parent) {
        this.items = parent;
    }
}
