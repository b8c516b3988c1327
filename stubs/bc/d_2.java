// Stand-in for the Facebook SDK's ANR handler: whether it was started (a); starting does nothing else.
package bc;

import java.util.concurrent.atomic.AtomicBoolean;

public final class d_2 {
    public static final AtomicBoolean a = new AtomicBoolean(false);

    private d_2() {
    }

    public static void a() {
    }
}
