// Stand-in for media3's Util under its shrunk name: the SDK level and display locale, from androidx.media3.common.util.Util.
package platform;

import androidx.media3.common.util.Util;

import java.util.Locale;

public final class VersionInfo {
    public static final int sdkInt = Util.SDK_INT;

    public static Locale defaultLocale() {
        return Util.getDefaultDisplayLocale();
    }
}
