// Stand-in for Vungle's MRAID ad presenter: with no SDK its deferred steps have nothing to do.
package com.vungle.ads.internal.presenter;

public final class MRAIDPresenter {

    public static void a(MRAIDPresenter presenter) {
    }

    public static void b(MRAIDPresenter presenter) {
    }

    public static void c(MRAIDPresenter presenter) {
    }
}
