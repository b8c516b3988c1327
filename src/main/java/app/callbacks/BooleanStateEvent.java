/*
 * Listener event that captures one boolean at construction and hands it to the e method of each
 * listener it is invoked on.
 */
package app.callbacks;

import androidx.media3.common.util.ListenerSet;

public final class BooleanStateEvent implements ListenerSet.Event {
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
