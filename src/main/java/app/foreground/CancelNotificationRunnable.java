/*
 * Removes one notification by id through the service's NotificationManager when run, so the caller
 * can queue the cancellation as a Runnable instead of doing it inline.
 */
package app.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {

    public final SystemForegroundService service;

    public final int id;

    public CancelNotificationRunnable(SystemForegroundService systemForegroundService,
            int id) {
        this.service = systemForegroundService;
        this.id = id;
    }

    @Override
    public final void run() {
        this.service.getSystemService(android.app.NotificationManager.class).cancel(this.id);
    }
}
