/*
 * invoke reads only id: 0 calls u0 on the listener, and every other id calls u and then w, in that
 * order. The event argument is not kept.
 */
package app.callbacks2;

public final class SwitchedCallback implements androidx.media3.common.util.ListenerSet.Event {
    public final int id;
    public final Object value;

    public SwitchedCallback(c2.b_2.a_2 event, Object obj, int i) {
        this.id = i;
        this.value = obj;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.id) {
            case 0:
                ((c2.b_2) obj).u0();
                return;
            default:
                c2.b_2 listener = (c2.b_2) obj;
                listener.u();
                listener.w();
                return;
        }
    }
}
