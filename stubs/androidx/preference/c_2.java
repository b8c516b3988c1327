// Stand-in for the part of androidx.preference's PreferenceManager that writes a preference XML's
// default values: it hands on to PreferenceManager.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class c_2 extends PreferenceManager {
    /** The shared preferences' file name. */
    public String f;
    /** Their mode. */
    public int g;
    public SharedPreferences c;

    public c_2(Context context) {
        super(context);
    }

    /** The default shared preferences' file name. */
    public static String b(Context context) {
        return context.getPackageName() + "_preferences";
    }

    /** Inflates the XML into these preferences, which writes each default not yet set. */
    public PreferenceScreen e(Context context, int resId, PreferenceScreen rootPreferences) {
        setSharedPreferencesName(f);
        setSharedPreferencesMode(g);
        return inflateFromResource(context, resId, rootPreferences);
    }
}
