// Stand-in for Lottie's KeyPath as the shrunk code reaches into it: its keys (a), the element it
// resolved to (b), its copy constructor and its match test (a(depth, key)).
package o9;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    public final List<String> a;
    public Object b;

    public d_2(String... keys) {
        this.a = new ArrayList<>(java.util.Arrays.asList(keys));
    }

    public d_2(d_2 other) {
        this.a = new ArrayList<>(other.a);
        this.b = other.b;
    }

    /** Whether the key at this depth is the given name or a wildcard; the root container always matches. */
    public boolean a(int depth, String key) {
        if ("__container".equals(key)) {
            return true;
        }
        if (depth >= a.size()) {
            return false;
        }
        String part = a.get(depth);
        return part.equals(key) || part.equals("**") || part.equals("*");
    }
}
