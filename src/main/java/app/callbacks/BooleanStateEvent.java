package app.callbacks;

import util.ListenerRegistry;

/**
 * Event that hands the stored boolean to e on each listener it reaches.
 */
public final class BooleanStateEvent implements ListenerRegistry.Event {
    public final boolean value;

    @Override
    public final void invoke(Object obj) {
        boolean value = this.value;
        ((androidx.media3.common.o_2.c_2) obj).e(value);
    }

    public BooleanStateEvent(boolean value) {
        this.value = value;
    }
}
