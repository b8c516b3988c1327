// Stand-in for the Facebook SDK's global state: its background executor and its application context,
// which is none, as the app never initialises the SDK.
package sdk;

import android.content.Context;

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

    public static Context get() {
        return null;
    }
}
