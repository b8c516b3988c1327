// Stand-in for the Mintegral SDK, with no network: registers a native ad's views, which are never clicked through.
package com.mbridge.msdk.out;

import android.view.View;

import java.util.List;

public class MBBidNativeHandler {
    public void registerView(View view, List<View> views, Campaign campaign) {
    }

    public void unregisterView(View view, List<View> views, Campaign campaign) {
    }
}
