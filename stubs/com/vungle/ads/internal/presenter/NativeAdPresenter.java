// Stand-in for Vungle's native ad presenter: with no SDK its privacy dialog's answers do nothing.
package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

public final class NativeAdPresenter {

    public static void a(NativeAdPresenter presenter, DialogInterface dialog, int which) {
    }
}
