// Stand-in for Firebase Remote Config's realtime HTTP client, no network: c() is the URL it was
// given, and i(..) puts the installation id and token on a connection that is not yet opened.
package com.google.firebase.remoteconfig.internal;

import java.net.HttpURLConnection;
import java.net.URL;

public class c_2 {
    /** Retry back-off steps; the stand-in never retries. */
    public static final int[] p = new int[0];

    private final URL url;

    public c_2(URL url) {
        this.url = url;
    }

    public URL c() {
        return url;
    }

    public void i(HttpURLConnection connection, String installationId, String token) {
        connection.setRequestProperty("Installation-Id", installationId);
        connection.setRequestProperty("Installation-Token", token);
    }
}
