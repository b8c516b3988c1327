// Stand-in for media3's analytics event sent when the player is released: it reaches no listener.
package app.callbacks2;

import androidx.media3.common.util.ListenerSet;

public final class z_2 implements ListenerSet.Event {
    public final c2.b_2.a_2 eventTime;

    public z_2(c2.b_2.a_2 eventTime) {
        this.eventTime = eventTime;
    }

    @Override
    public void invoke(Object listener) {
    }
}
