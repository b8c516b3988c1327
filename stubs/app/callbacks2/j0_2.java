// Stand-in for media3's analytics collector as the shrunk app reaches into it: the event times of
// the media periods (e), its listeners (f), the current event time (c0) and sending an event (h0),
// which goes to no listener here.
package app.callbacks2;

import android.util.SparseArray;

import androidx.media3.common.util.ListenerSet;

public class j0_2 {
    public final SparseArray<c2.b_2.a_2> e = new SparseArray<>();
    public final Listeners f = new Listeners();

    public c2.b_2.a_2 c0() {
        return new c2.b_2.a_2();
    }

    public void h0(c2.b_2.a_2 eventTime, int eventFlag, ListenerSet.Event event) {
    }

    /** The collector's listeners: c() flushes the queued events, of which there are none. */
    public static final class Listeners {
        public void c() {
        }
    }
}
