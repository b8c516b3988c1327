// Stand-in for the Facebook SDK's ANR detector: its state (a), its scheduler (b) and its check (d),
// which finds nothing.
package bc;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class a_2 {
    public static int a;
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable d = () -> {
    };

    private a_2() {
    }
}
