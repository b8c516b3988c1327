/*
 * Listener event that stores a snapshot and a reason int. When invoked, it reads the snapshot's
 * timeline and passes it with the reason to each listener's V.
 */
package app.callbacks;

import androidx.media3.common.util.ListenerSet;

public final class IndexedEvent implements ListenerSet.Event {
    public final PlaybackSnapshot snapshot;
    public final int reason;

    @Override
    public final void invoke(Object obj) {
        PlaybackSnapshot snapshot = this.snapshot;
        ((androidx.media3.common.o_2.c_2) obj).V(snapshot.timeline, this.reason);
    }

    public IndexedEvent(PlaybackSnapshot snapshot, int reason) {
        this.snapshot = snapshot;
        this.reason = reason;
    }
}
