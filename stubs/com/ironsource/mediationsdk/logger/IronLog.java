// Stand-in for IronSource's logger: verbose lines go to the platform log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public class IronLog {
    public void verbose(String message) {
        Log.v("IronLog", message);
    }
}
