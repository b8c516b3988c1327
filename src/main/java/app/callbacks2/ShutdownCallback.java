package app.callbacks2;

import app.callbacks2.b_2;

public final class ShutdownCallback implements y1.m_2.a_2 {

    @Override
    public final void invoke(Object receiver) {
        ((b_2) receiver).x();
    }

    /**
     * Both constructor arguments are ignored; dispatch only calls x() on the receiver.
     */
    public ShutdownCallback(b_2.a_2 PlayerCallback, long i) {
    }
}
