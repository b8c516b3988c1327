/*
 * Static helpers for string formatting, JSON building and logging, plus a listener event that
 * calls a0 on each receiver. The constructor keeps none of its arguments.
 */
package app.callbacks2;

import kotlin.jvm.internal.Intrinsics;

import c2.b_2;

import com.google.android.gms.measurement.internal.zzgd;
import com.mbridge.msdk.foundation.tools.ad_2;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogUtils implements androidx.media3.common.util.ListenerSet.Event {

    public LogUtils(int i, long timeToCheckExpiredPresentations, b_2.a_2 callback) {
    }

    public static String formatAndLog(Object[] args, int length, String format, String expression) {
        // copyOf pads with nulls when length exceeds args.length, so extra %s placeholders print
        // "null". A shorter length cuts off arguments and can make format throw.
        String formatted = String.format(format, Arrays.copyOf(args, length));
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }

    public static JSONObject toJsonObject(String key, int value) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
            return object;
        } catch (JSONException e) {
            // The declared return type lets this line use throw, but sneakyThrow itself always
            // throws the original JSONException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void logInfo(zzgd logger, String msg) {
        logger.zzaA().zzj().zza(
                msg
        );
    }

    public static void logWithSuffix(String prefix, int suffix, String tag) {
        // Plain concatenation: prefix "count=" with suffix 3 gives "count=3".
        ad_2.a(tag, prefix + suffix);
    }

    @Override
    public void invoke(Object receiver) {
        b_2 callback = (b_2) receiver;
        callback.a0();
    }
}
