/*
 * The constructor arguments are thrown away. invoke calls t, g0 and then B on the listener, always
 * in that order.
 */
package app.callbacks2;

public final class SetupCallback implements androidx.media3.common.util.ListenerSet.Event {
    @Override
    public final void invoke(Object obj) {
        c2.b_2 listener = (c2.b_2) obj;
        listener.t();
        listener.g0();
        listener.B();
    }

    public SetupCallback(c2.b_2.a_2 event, androidx.media3.common.h_2 format, androidx.media3.exoplayer.DecoderReuseEvaluation decoderInfo) {
    }
}
