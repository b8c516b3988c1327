/*
 * Posts or replaces a notification under a fixed id through the service's NotificationManager when
 * run, so the caller can queue the update as a Runnable.
 */
package app.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyRunnable implements Runnable {

    public final SystemForegroundService service;

    public final int id;

    public final Notification notification;

    public NotifyRunnable(SystemForegroundService systemForegroundService,
            int id,
            Notification notification) {
        this.service = systemForegroundService;
        this.id = id;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // Posting again with the same id replaces the earlier notification instead of adding a
        // second one.
        this.service.getSystemService(android.app.NotificationManager.class).notify(this.id, this.notification);
    }
}
