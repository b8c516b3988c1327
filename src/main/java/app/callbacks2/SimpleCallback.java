/*
 * The constructor arguments are thrown away, and each invoke makes a single n0 call on the
 * listener.
 */
package app.callbacks2;

public final class SimpleCallback implements androidx.media3.common.util.ListenerSet.Event {
    @Override
    public final void invoke(Object obj) {
        ((c2.b_2) obj).n0();
    }

    public SimpleCallback(int i, c2.b_2.a_2 event, boolean z) {
    }
}
