package androidx.activity;

import android.view.Window;

public final class r {
    public static void c(Window window) {
        window.setStatusBarContrastEnforced(false);
    }
}
