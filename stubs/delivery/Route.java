// Stand-in for the data transport library's TransportContext: a backend route at a priority.
package delivery;

import com.google.android.datatransport.Priority;

public final class Route {
    public final Priority priority;

    public Route(Priority priority) {
        this.priority = priority;
    }

    public Route withPriority(Priority priority) {
        return new Route(priority);
    }
}
