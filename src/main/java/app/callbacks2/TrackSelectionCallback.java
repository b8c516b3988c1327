/*
 * Acts as an iteration-finished event that hands a receiver the flags together with their matching
 * entries from the holder's e. It also acts as a task continuation that drops key from the
 * holder's b under the holder's lock. holder and key are cast differently in each role.
 */
package app.callbacks2;

import android.util.SparseArray;

import androidx.media3.common.FlagSet;

import c2.b_2;
import app.callbacks2.j0_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class TrackSelectionCallback implements androidx.media3.common.util.ListenerSet.IterationFinishedEvent, Continuation {

    public final Object holder, key;

    public TrackSelectionCallback(Object holder, Object key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final void invoke(Object receiver, FlagSet trackSelectionInfo) {
        j0_2 collector = ((j0_2) this.holder);
        b_2 playerCallback = (b_2) receiver;

        SparseArray<b_2.a_2> callbackToDispatch = collector.e;

        SparseArray<b_2.a_2> callbacksSubset = new SparseArray<>(trackSelectionInfo.size());
        for (int i = 0; i < trackSelectionInfo.size(); i++) {
            int adIndex = trackSelectionInfo.get(i);
            b_2.a_2 originalCallback = callbackToDispatch.get(adIndex);
            originalCallback.getClass();
            callbacksSubset.append(adIndex, originalCallback);
        }

        playerCallback.I(trackSelectionInfo, callbacksSubset);
    }

    @Override
    public Object then(Task task) throws Exception {
        lh.x_2 pendingTaskStore = (lh.x_2) holder;
        String bid = (String) key;

        // Locks on the store itself, so the removal is serialized with any other code
        // synchronizing on the same object. The task is then returned unchanged.
        synchronized (pendingTaskStore) {
            pendingTaskStore.b.remove(bid);
        }
        return task;
    }
}
