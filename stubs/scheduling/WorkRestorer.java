// Stand-in for the transport runtime's work initializer: the event store that lists the stored
// contexts and the scheduler that schedules their upload.
package scheduling;

import java.util.List;

import transport.TransportContext;

public final class WorkRestorer {
    public final Store store;
    public final Scheduler scheduler;

    public WorkRestorer(Store store, Scheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }

    public interface Store {
        List<TransportContext> loadContexts();
    }

    public interface Scheduler {
        void schedule(TransportContext context, int attempt);
    }
}
