// Stand-in for the Facebook SDK's purchase-history query task: with no store behind the tracker it
// finds no purchases and runs its callback.
package tasks;

import app.billing.PurchaseTracker;

public final class TrackerTask implements Runnable {
    public final int kind;
    public final PurchaseTracker tracker;
    public final Runnable callback;

    public TrackerTask(int kind, PurchaseTracker tracker, Runnable callback) {
        this.kind = kind;
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.run();
    }
}
