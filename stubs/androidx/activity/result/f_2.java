// Stand-in for androidx.activity's ActivityResultRegistry state as the shrunk runnable reaches into
// it: request codes to keys (a), launched keys (d), callbacks and contracts by key (e), parked
// results (f) and pending results (g).
package androidx.activity.result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map<Integer, String> a = new HashMap<>();
    public final ArrayList<String> d = new ArrayList<>();
    public final Map<String, a_2> e = new HashMap<>();
    public final Map<String, Object> f = new HashMap<>();
    public final Map<String, Object> g = new HashMap<>();

    /** A registered callback (a) with its contract. */
    public static final class a_2 {
        public final androidx.activity.result.a_2 a;

        public a_2(androidx.activity.result.a_2 callback) {
            this.a = callback;
        }
    }
}
