/*
 * Promotes the service to the foreground with the given notification when run, and passes the
 * foreground service type only on platform versions that accept it.
 */
package app.foreground;

import android.app.Notification;
import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

public final class StartForegroundRunnable implements Runnable {

    public final SystemForegroundService service;

    public final int id;

    public final Notification notification;

    /**
     * These are the foreground service type flags, and they are read only on API 29 and above.
     */
    public final int foregroundServiceType;

    public StartForegroundRunnable(SystemForegroundService systemForegroundService,
            int id,
            Notification notification,
            int foregroundServiceType) {
        this.service = systemForegroundService;
        this.id = id;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final void run() {
        // The three-argument startForeground exists from API 29, so on older devices the stored
        // type is ignored.
        if (Build.VERSION.SDK_INT >= 29) {
            this.service.startForeground(
                    this.id, this.notification, this.foregroundServiceType);
        } else {
            this.service.startForeground(this.id, this.notification);
        }
    }
}
