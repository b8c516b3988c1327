// Stand-in for the Facebook SDK's global state: its background executor.
package sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();

    private static final Executor executor = Executors.newSingleThreadExecutor();

    private AppContext() {
    }

    public static Executor getExecutor() {
        return executor;
    }
}
