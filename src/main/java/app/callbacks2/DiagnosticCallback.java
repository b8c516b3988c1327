/*
 * Implements three callbacks that keep no state: a decoder selector that defers to MediaCodecUtil,
 * a component factory and a listener event. The constructors discard their arguments.
 */
package app.callbacks2;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import c2.b_2;

import com.google.android.gms.measurement.internal.zzgd;
import com.google.firebase.abt.component.AbtRegistrar;

import java.util.List;

public final class DiagnosticCallback implements androidx.media3.common.util.ListenerSet.Event, androidx.media3.exoplayer.mediacodec.MediaCodecSelector, com.google.firebase.components.ComponentFactory {

    public DiagnosticCallback() {
    }

    public DiagnosticCallback(b_2.a_2 callback, String text, long firstValue, long secondValue) {
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean secureDecoderRequired, boolean tunnelingDecoderRequired) throws MediaCodecUtil.DecoderQueryException {
        // All three flags pass through unchanged, and a DecoderQueryException from the lookup
        // propagates to the caller.
        return MediaCodecUtil.getDecoderInfos(
                mimeType,
                secureDecoderRequired,
                tunnelingDecoderRequired
        );
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer componentContainer) {
        return AbtRegistrar.a(componentContainer);
    }

    public static void logError(zzgd logger, String msg) {
        logger.zzaA().zzk().zza(
                msg
        );
    }

    @Override
    public void invoke(Object receiver) {
        // Calls l0, r0 and z0 on the receiver in that order. A receiver that is not a b_2 throws
        // ClassCastException.
        b_2 playerCallback = (b_2) receiver;
        playerCallback.l0();
        playerCallback.r0();
        playerCallback.z0();
    }
}
