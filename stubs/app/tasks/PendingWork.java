// Stand-in for an SDK-internal piece of deferred work: processing runs it, finishing marks it done.
package app.tasks;

public abstract class PendingWork implements Runnable {
    public volatile boolean finished;

    public static final class Runner {

        public static void process(PendingWork work) {
            work.run();
        }

        public static void finish(PendingWork work) {
            work.finished = true;
        }
    }
}
