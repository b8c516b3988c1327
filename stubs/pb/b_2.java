// Stand-in for the Facebook SDK's sensitive-data check: a password field counts as sensitive.
package pb;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

public final class b_2 {
    private b_2() {
    }

    public static boolean b(View view) {
        return view instanceof TextView
                && ((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod;
    }
}
