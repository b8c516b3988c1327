// Stand-in for a Firebase internal: its shared executor.
package taskutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskHelper {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskHelper() {
    }
}
