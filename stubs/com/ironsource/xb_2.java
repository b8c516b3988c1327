// Stand-in for IronSource's test-suite web layout holder: the screen it belongs to (a) and its layout (c).
package com.ironsource;

import android.app.Activity;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public final class xb_2 {
    public final WeakReference<Activity> a;
    public ViewGroup c;

    public xb_2(Activity activity, ViewGroup layout) {
        this.a = new WeakReference<>(activity);
        this.c = layout;
    }
}
