/*
 * invoke picks a listener call by id: 0 calls G, 1 calls q0, and any other id calls D0 and then
 * y0. The event argument is not kept.
 */
package app.callbacks2;

public final class SwitchCallback implements androidx.media3.common.util.ListenerSet.Event {
    public final int id;
    public final Object value;

    public SwitchCallback(c2.b_2.a_2 event, Object obj, int i) {
        this.id = i;
        this.value = obj;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.id) {
            case 0:
                ((c2.b_2) obj).G();
                return;
            case 1:
                ((c2.b_2) obj).q0();
                return;
            default:
                // value is cast to VideoSize only when id is not 0 or 1, so for those ids it may
                // be any object.
                androidx.media3.common.VideoSize size = (androidx.media3.common.VideoSize) this.value;
                c2.b_2 listener = (c2.b_2) obj;
                listener.D0();
                int ignored = size.width;
                listener.y0();
                return;
        }
    }
}
