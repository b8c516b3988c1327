// Stand-in for the Facebook SDK's crash shield: an object whose code threw is blocked from then on.
package safety;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CrashGuard {
    private static final Set<Object> blocked = Collections.synchronizedSet(new HashSet<>());

    private CrashGuard() {
    }

    public static boolean isBlocked(Object owner) {
        return blocked.contains(owner);
    }

    public static void handleThrowable(Object owner, Throwable error) {
        blocked.add(owner);
    }
}
