// Stand-in for Firebase Remote Config's metadata store: the preferences it writes (a) and the lock
// its writers hold (b).
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public class b_2 {
    public final SharedPreferences a;
    public final Object b = new Object();

    public b_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
