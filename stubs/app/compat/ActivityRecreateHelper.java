// Stand-in for androidx.core's package-private ActivityRecreator: the main-thread handler and the
// reflective hooks it looks up on old platforms (none are found here, so recreating an activity
// falls back to Activity.recreate()), and its lifecycle callbacks that hold the recreated
// activity's token.
package app.compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ActivityRecreateHelper {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static Class<?> activityThreadClass;
    public static Field mainThreadField;
    public static Field tokenField;
    public static Method stopMethod;
    public static Method legacyStopMethod;
    public static Method relaunchMethod;

    private ActivityRecreateHelper() {
    }

    public static final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
        public Object token;
        public Activity activity;

        public RecreateCallbacks(Activity activity) {
            this.activity = activity;
        }

        @Override public void onActivityCreated(Activity a, Bundle b) {}
        @Override public void onActivityStarted(Activity a) {}
        @Override public void onActivityResumed(Activity a) {}
        @Override public void onActivityPaused(Activity a) {}
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        @Override public void onActivityDestroyed(Activity a) {}
    }
}
