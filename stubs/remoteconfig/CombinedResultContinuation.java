// Stand-in for a Firebase Remote Config internal: after both store reads, activates nothing.
package remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

import configdata.StoredConfig;

public class CombinedResultContinuation implements Continuation<List<Task<?>>, Task<Boolean>> {
    public CombinedResultContinuation(RemoteConfigClient client, Task<StoredConfig> primary, Task<StoredConfig> secondary) {
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> task) {
        return Tasks.forResult(false);
    }
}
