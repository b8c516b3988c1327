// Stand-in for a Firebase internal store of pending tasks: the IDs it holds (b), guarded by itself.
package lh;

import java.util.HashMap;
import java.util.Map;

public class x_2 {
    public final Map<String, Object> b = new HashMap<>();
}
