/*
 * Turns on resource-type mismatch detection in a StrictMode thread policy builder.
 */
package app.compat;

import android.os.StrictMode;

public final class StrictModeHelper {

    public static void detectResourceMismatches(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }
}
