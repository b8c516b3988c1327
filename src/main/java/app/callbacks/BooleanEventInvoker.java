/*
 * Listener event that captures an int and a boolean at construction and passes both, in that
 * order, to D on each listener it is invoked with.
 */
package app.callbacks;

import androidx.media3.common.util.ListenerSet;

public final class BooleanEventInvoker implements ListenerSet.Event {
    public final int value;
    public final boolean flag;

    @Override
    public final void invoke(Object obj) {
        ((androidx.media3.common.o_2.c_2) obj).D(this.value, this.flag);
    }

    public BooleanEventInvoker(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
