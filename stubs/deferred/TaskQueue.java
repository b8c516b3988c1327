// Stand-in for an SDK's deferred task queue, as the activity's runnable pool names it: a queued
// task that runs when executed.
package deferred;

public final class TaskQueue {
    private TaskQueue() {
    }

    public interface Task {
        void execute();
    }
}
