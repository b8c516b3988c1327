// Stand-in for the Mintegral SDK, with no network: a splash ad handler that has nothing to show.
package com.mbridge.msdk.out;

import android.view.ViewGroup;

public class MBSplashHandler {
    public void show(ViewGroup container, String bidToken) {
    }
}
