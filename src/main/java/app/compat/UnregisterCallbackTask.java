/*
 * Runnable that removes a recreate-callbacks object from an application's lifecycle callbacks when
 * run; SwitchRunnable posts it whether or not the relaunch succeeds.
 */
package app.compat;

import android.app.Application;

public final class UnregisterCallbackTask implements Runnable {
    public final Application application;
    public final ActivityRecreateHelper.RecreateCallbacks callbacks;

    public UnregisterCallbackTask(Application application, ActivityRecreateHelper.RecreateCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override 
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
