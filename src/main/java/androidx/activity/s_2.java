/*
 * Turns on system-enforced contrast behind the navigation bar for the given window.
 */
package androidx.activity;

import android.view.Window;

public final class s_2 {
    public static void c(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
