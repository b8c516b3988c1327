/*
 * Runnable that, when run, stores a captured value as a recreate-callbacks object's token, so the
 * assignment happens on the handler that runs it.
 */
package app.compat;

public final class CallbackAssigner implements Runnable {
    public final ActivityRecreateHelper.RecreateCallbacks callbacks;
    public final Object value;

    public CallbackAssigner(ActivityRecreateHelper.RecreateCallbacks callbacks, Object value) {
        this.callbacks = callbacks;
        this.value = value;
    }

    @Override 
    public final void run() {
        this.callbacks.token = this.value;
    }
}
