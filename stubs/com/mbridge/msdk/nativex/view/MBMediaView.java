// Stand-in for the Mintegral SDK: a native ad's (empty) media area.
package com.mbridge.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.mbridge.msdk.out.OnMBMediaViewListener;

public class MBMediaView extends FrameLayout {
    public OnMBMediaViewListener listener;

    public MBMediaView(Context context) {
        super(context);
    }

    public void setOnMediaViewListener(OnMBMediaViewListener listener) {
        this.listener = listener;
    }
}
