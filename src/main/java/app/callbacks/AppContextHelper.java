/*
 * Two static helpers read from a Context: one returns the permission check result for using
 * full-screen intents, the other resolves the default shortcut foreground color.
 */
package app.callbacks;

import android.content.Context;

import com.lutech.musicplayer.R;

public final class AppContextHelper {
    public static int checkFullScreenPermission(Context context) {
        return context.checkSelfPermission("android.permission.USE_FULL_SCREEN_INTENT");
    }

    public static int getShortcutForegroundColor(Context context) {
        return context.getColor(R.color.app_shortcut_default_foreground);
    }
}
