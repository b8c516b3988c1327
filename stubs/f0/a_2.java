// Stand-in for Firebase Crashlytics' logger: writes to the Android log under its tag, no network.
package f0;

import android.util.Log;

public final class a_2 {
    public static final a_2 a = new a_2();

    private static final String TAG = "FirebaseCrashlytics";

    public void d(String message) {
        Log.d(TAG, message);
    }

    public void t(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
