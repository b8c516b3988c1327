// Stand-in for a Firebase Remote Config internal: the client with its fetched (primary) and
// activated (secondary) stores, both empty, and its executor.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;

import configdata.StoredConfig;

public class RemoteConfigClient {
    public final Store primaryStore = new Store();
    public final Store secondaryStore = new Store();
    public final Executor executor = Runnable::run;

    public static class Store {
        public Task<StoredConfig> get() {
            return Tasks.forResult(null);
        }
    }
}
