// Stand-in for a transport library's queued job type: a job runs and returns its result.
package tasks;

public final class TaskQueue {
    private TaskQueue() {
    }

    public interface Job {
        Object execute();
    }
}
