// Stand-in for the Facebook SDK's view hierarchy helper: a view's direct children and its text.
package xb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    public static List<View> a(View view) {
        List<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
        }
        return children;
    }

    public static String d(View view) {
        return view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "";
    }
}
