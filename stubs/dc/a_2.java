// Stand-in for the Facebook SDK's crash shield: it keeps the classes that have crashed; b tells
// whether one has, a records one.
package dc;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class a_2 {
    private static final Set<Object> crashed = Collections.synchronizedSet(new HashSet<>());

    private a_2() {
    }

    public static boolean b(Object owner) {
        return crashed.contains(owner);
    }

    public static void a(Object owner, Throwable throwable) {
        crashed.add(owner);
    }
}
