// Stand-in for the multidex library's installer: says whether the VM loads secondary dex files itself
// and otherwise hands on to androidx.multidex.
package multidex;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;

public final class MultiDexInstaller {
    /** ART (VM version 2.1 and later) loads every dex file of the app by itself. */
    public static final boolean vmHasMultidexSupport = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    private static boolean isVmMultidexCapable(String version) {
        if (version == null) return false;
        String[] parts = version.split("[^0-9]+");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        MultiDex.install(context);
    }
}
