// Stand-in for the Facebook SDK's suggested-events click listener: the views it has seen; attaching
// it to a view does nothing.
package xb;

import android.view.View;

import java.util.HashSet;

public final class h_2 {
    public static final HashSet<String> e = new HashSet<>();

    private h_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void b(View view, View rootView, String activityName) {
        }
    }
}
