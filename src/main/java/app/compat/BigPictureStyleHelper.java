/*
 * Sets a notification's big-picture image from an Icon rather than a Bitmap.
 */
package app.compat;

import android.app.Notification;
import android.graphics.drawable.Icon;

public final class BigPictureStyleHelper {

    public static void setBigPicture(Notification.BigPictureStyle style, Icon icon) {
        style.bigPicture(icon);
    }
}
