/*
 * Returns the user-visible description of a notification channel group.
 */
package app.compat;

import android.app.NotificationChannelGroup;

public final class NotificationChannelGroupHelper {

    public static String getDescription(NotificationChannelGroup group) {
        return group.getDescription();
    }
}
