/*
 * The registry first maps the request code to a key, then either hands the value to the attached
 * callback or keeps it as a pending result when no callback is attached.
 */
package androidx.activity;

import contract.ResultContract;

// Delivers a synchronous activity result to its registered callback, or stores it as pending.
public final class i_2 implements Runnable {
    public final ComponentActivity$a c;
    public final int a;
    public final ResultContract.SyncResult b;

    public i_2(ComponentActivity$a registry, int requestCode, ResultContract.SyncResult result) {
        this.c = registry;
        this.a = requestCode;
        this.b = result;
    }

    @Override
    public final void run() {
        androidx.activity.result.f_2 registry = this.c;
        int requestCode = this.a;
        Object obj = this.b.value;
        // A request code with no registered key gives null, and the result is dropped.
        String str = (String) registry.a.get(requestCode);
        if (str != null) {
            androidx.activity.result.f_2.a_2 callbackAndContract = (androidx.activity.result.f_2.a_2) registry.e.get(str);
            // Without a callback, the key leaves g and its value goes into f, replacing any
            // earlier pending value for that key.
            if (callbackAndContract == null || callbackAndContract.a == null) {
                registry.g.remove(str);
                registry.f.put(str, obj);
                return;
            }
            androidx.activity.result.a_2 callback = callbackAndContract.a;
            // The key is removed from d before delivery, so a second result for the same key is
            // not delivered unless d gains it again.
            if (registry.d.remove(str)) {
                callback.a(obj);
            }
        }
    }
}
