package app.callbacks2;

import app.callbacks2.b_2;

public final class LifecycleCallback implements y1.m_2.a_2 {

    @Override
    public final void invoke(Object receiver) {
        b_2 playerCallback = (b_2) receiver;

        // Calls the three methods on each receiver in this fixed order; the constructor arguments
        // are not kept.
        playerCallback.l();
        playerCallback.K();
        playerCallback.B();
    }

    public LifecycleCallback(b_2.a_2 PlayerCallback, androidx.media3.common.h_2 parent, b2.h_2 orMaybe) {
    }
}
