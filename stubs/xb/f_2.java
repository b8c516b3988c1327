// Stand-in for the Facebook SDK's suggested-events view observer: the activity it watches.
package xb;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class f_2 {
    public static final HashMap<Integer, f_2> d = new HashMap<>();
    public final WeakReference<Activity> a;

    public f_2(Activity activity) {
        this.a = new WeakReference<>(activity);
    }
}
