/*
 * Listener event whose kind picks the call. Kind 0 passes the snapshot's track groups and the
 * stored selections to B. Kind 1 calls onResumed and any other kind calls onReset on a Player
 * listener.
 */
package app.callbacks;

import app.callbacks2.Player;

import androidx.media3.exoplayer.trackselection.TrackSelectionArray;

import androidx.media3.common.util.ListenerSet;

public final class MultiEventAction implements ListenerSet.Event {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiEventAction(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
                TrackSelectionArray selections = (TrackSelectionArray) this.argument;
                ((androidx.media3.common.o_2.c_2) obj).B(snapshot.trackGroups, selections);
                return;
            // Kinds 1 and above ignore both target and argument.
            case 1:
                ((Player) obj).onResumed();
                return;
            default:
                ((Player) obj).onReset();
                return;
        }
    }
}
