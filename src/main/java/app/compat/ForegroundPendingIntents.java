/*
 * Wraps an intent in an immutable PendingIntent that starts a foreground service; with request
 * code 0, equal intents share one PendingIntent.
 */
package app.compat;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class ForegroundPendingIntents {

    public static PendingIntent getForegroundServicePendingIntent(Context context, Intent intent) {
        return PendingIntent.getForegroundService(context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);
    }
}
