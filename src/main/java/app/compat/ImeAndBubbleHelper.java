/*
 * Thin wrappers over platform calls: one sets an editor's surrounding subtext at offset 0, the
 * other reads a bubble's shortcut ID.
 */
package app.compat;

import android.app.Notification;
import android.view.inputmethod.EditorInfo;

public final class ImeAndBubbleHelper {

    public static void setInitialSurroundingSubText(EditorInfo info, CharSequence subText) {
        info.setInitialSurroundingSubText(subText, 0);
    }

    public static String getBubbleShortcutId(Notification.BubbleMetadata metadata) {
        return metadata.getShortcutId();
    }
}
