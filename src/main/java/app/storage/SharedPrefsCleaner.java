/*
 * Deletes the shared-preferences file with the fixed name below from app storage.
 */
package app.storage;

import android.content.Context;

public final class SharedPrefsCleaner {
    public static void deleteSharedPrefs(Context context) {
        context.deleteSharedPreferences("com.vungle.sdk");
    }
}
