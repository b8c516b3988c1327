/*
 * Looks up one work spec by id in the WorkDatabase. When the spec passes the b() check, the
 * runnable records it in the dispatcher's shared collections while holding the dispatcher's lock,
 * so that the tracker receives the new set.
 */
package app.foreground;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import k5.p_2;
import k5.r;

public final class UpdateNotificationRunnable implements Runnable {

    public final SystemForegroundDispatcher processor;

    public final WorkDatabase database;

    public final String workSpecId;

    public UpdateNotificationRunnable(
            SystemForegroundDispatcher processor, WorkDatabase workDatabase, String workSpecId) {
        this.processor = processor;
        this.database = workDatabase;
        this.workSpecId = workSpecId;
    }

    @Override
    public final void run() {
        r workSpecDao = (r) this.database.w();
        // The lookup runs outside the lock. A null result, or a spec that fails b(), leaves the
        // dispatcher unchanged.
        p_2 workSpec = workSpecDao.i(this.workSpecId);
        if (workSpec != null && workSpec.b()) {
            // Register the work spec and hand the updated set to the dispatcher's tracker.
            synchronized (this.processor.d) {
                this.processor.g.put(this.workSpecId, workSpec);
                this.processor.h.add(workSpec);
                this.processor.i.b(this.processor.h);
            }
        }
    }
}
