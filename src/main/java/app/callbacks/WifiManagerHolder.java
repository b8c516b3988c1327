/*
 * Looks up the system Wi-Fi service through the application context when constructed.
 */
package app.callbacks;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiManagerHolder {
    public WifiManagerHolder(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
    }
}
