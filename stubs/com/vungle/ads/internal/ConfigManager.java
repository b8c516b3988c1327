// Stand-in for Vungle's config manager: its deferred step has nothing to do without the SDK.
package com.vungle.ads.internal;

import android.content.Context;

public final class ConfigManager {
    private ConfigManager() {
    }

    public static void a(Context context) {
    }
}
