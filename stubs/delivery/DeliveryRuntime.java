// Stand-in for the data transport library's TransportRuntime: its work scheduler, which keeps the
// routes it was asked to upload (nothing is uploaded here).
package delivery;

import java.util.ArrayList;
import java.util.List;

public final class DeliveryRuntime {
    private static final DeliveryRuntime INSTANCE = new DeliveryRuntime();

    public final Scheduler scheduler = new Scheduler();

    public static DeliveryRuntime getInstance() {
        return INSTANCE;
    }

    public static final class Scheduler {
        public final List<Route> scheduled = new ArrayList<>();

        public void schedule(Route route, int attempt) {
            scheduled.add(route);
        }
    }
}
