// Stand-in for the Facebook SDK's app-event utility: an activity's root view.
package tb;

import android.app.Activity;
import android.view.View;

public final class e_2 {
    public static int a;

    private e_2() {
    }

    public static View b(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }
}
