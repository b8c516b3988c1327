// Stand-in for a shrunk equality helper: two objects are equal when both are null or equals says so.
package androidx.activity;

import java.util.Objects;

public final class a0_2 {
    private a0_2() {
    }

    public static boolean h(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
