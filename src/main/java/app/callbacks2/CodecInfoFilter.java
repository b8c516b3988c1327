/*
 * Groups several callbacks that keep no state: an extractor factory, a codec-info ranking, a
 * bundle decoder, a listener event and a window-insets listener. No method reads instance state,
 * and both constructors discard their arguments, so every instance behaves the same. Each method
 * is called on its own through the interface it serves, and no call order is required.
 */
package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.t_2;
import androidx.media3.common.x_2;
import mediacodec.MediaCodecUtil;

import c2.b_2;

import code.name.monkey.retromusic.activities.ScanMusicActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class CodecInfoFilter implements androidx.media3.common.util.ListenerSet.Event, androidx.media3.common.d_2.a_2, MediaCodecUtil.e_2, androidx.media3.extractor.ExtractorsFactory, androidx.core.view.OnApplyWindowInsetsListener {

    public CodecInfoFilter(int i) {
    }

    /**
     * The map is copied into a fresh HashMap before it is wrapped, so later changes to original do
     * not show through the returned view. A null original fails in the HashMap constructor.
     */
    public static Map unmodifiableCopy(HashMap original) {
        return Collections.unmodifiableMap(new HashMap(original));
    }


    public androidx.media3.extractor.Extractor[] createExtractors() {
        return new androidx.media3.extractor.Extractor[]{
                new i3.c_2()
        };
    }

    @Override
    public androidx.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }

    @Override
    public int d(Object obj) {
        androidx.media3.exoplayer.mediacodec.MediaCodecInfo codecInfo = (androidx.media3.exoplayer.mediacodec.MediaCodecInfo) obj;
        Pattern pattern = MediaCodecUtil.a_5;
        String codecName;
        // The prefix check runs first at every API level. For example, "c2.android.aac.decoder"
        // scores 1 and "OMX.other.decoder" scores 0, while the raw MTK name scores -1 on API 25
        // but 0 on API 26.
        if ((codecName = codecInfo.name).startsWith("OMX.google") || codecName.startsWith("c2.android")) {
            return 1;
        }
        if (androidx.media3.common.util.Util.SDK_INT >= 26 || !codecName.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return 0;
        }
        // Below API 26 the raw MTK audio decoder is ranked last.
        return -1;
    }

    @Override
    public androidx.media3.common.d_2 e(Bundle bundle) {
        // Decodes the nested bundle under key a(0) through c with t_2.e. The getClass call that
        // follows makes a null result fail here with NullPointerException.
        Object trackInfo = y1.c_2.c(t_2.e, bundle.getBundle(x_2.a_2.a(0)));
        ((t_2) trackInfo).getClass();
        // A missing array defaults to a zero-filled one sized by the decoded object's a field, so
        // the lengths still match. A missing int under a(2) becomes -1.
        int[] intValues = (int[]) com.google.common.base.MoreObjects.firstNonNull(bundle.getIntArray(x_2.a_2.a(1)), new int[((t_2) trackInfo).a]);
        int idx = bundle.getInt(x_2.a_2.a(2), -1);
        boolean[] flags = (boolean[]) com.google.common.base.MoreObjects.firstNonNull(bundle.getBooleanArray(x_2.a_2.a(3)), new boolean[((t_2) trackInfo).a]);
        return new x_2.a_2((t_2) trackInfo, intValues, idx, flags);
    }

    @Override
    public void invoke(Object callbackToDispatch) {
        ((b_2) callbackToDispatch).c0();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The view's padding is replaced outright by the insets of type mask 7, not added to its
        // existing padding.
        androidx.core.graphics.Insets systemWindowInsets = insets.getInsets(7);
        Intrinsics.checkNotNullExpressionValue(systemWindowInsets, "insets.getInsets(WindowI\u2026Compat.Type.systemBars())");
        v.setPadding(systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom);
        return insets;
    }

    public CodecInfoFilter(b_2.a_2 PlayerCallback, x_2 parent) {
    }
}
