// Stand-in for Firebase Remote Config's fetch handler, no network: its metadata store (h), its
// back-off steps (k, none) and a fetch (b) that hands back the task it was given.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public class ConfigFetchHandler {
    public static final int[] k = new int[0];

    public final b_2 h;

    public ConfigFetchHandler(b_2 metadata) {
        this.h = metadata;
    }

    public Task b(long minimumFetchIntervalSeconds, Task previous, Map customHeaders) {
        return previous;
    }
}
