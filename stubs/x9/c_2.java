// Stand-in for kotlinx.serialization's SerializersModule: K hands its registrations to a collector
// (here, the collectors it was given are kept).
package x9;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    public final List<Object> collectors = new ArrayList<>();

    public void K(Object collector) {
        collectors.add(collector);
    }
}
