/*
 * Forwards to platform setters: whether a big-picture notification keeps its image when collapsed,
 * and marking a job as expedited.
 */
package app.compat;

import android.app.Notification;
import android.app.job.JobInfo;

public final class NotificationJobHelper {

    public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle style,
            boolean show) {
        style.showBigPictureWhenCollapsed(show);
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
