// Stand-in for an SDK-internal deferred action: its runner runs the action it is given.
package tasks;

public interface PendingAction extends Runnable {

    final class Runner {

        public static void execute(PendingAction action) {
            action.run();
        }
    }
}
