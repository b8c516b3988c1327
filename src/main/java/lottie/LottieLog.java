/*
 * Writes warnings under the LOTTIE tag at most once for each distinct message, and records logged
 * messages in the shared set LogState.warnedMessages. sync() only touches logState.
 */
package lottie;

import android.util.Log;

import java.util.HashSet;

public final class LottieLog {
    public static LogState logState = new LogState();

    public static void sync() {
        logState.getClass();
    }

    public static void warnOnce(String str) {
        LottieLog.logState.getClass();
        HashSet warnedMessages = LogState.warnedMessages;
        if (!warnedMessages.contains(str)) {
            Log.w("LOTTIE", str, null);
            warnedMessages.add(str);
        }
    }

    public static void warnOnceWithException(String str, Throwable throwable) {
        LottieLog.logState.getClass();
        HashSet warnedMessages = LogState.warnedMessages;
        // Messages are matched on their text alone, so a repeat with a different throwable is not
        // logged again.
        if (!warnedMessages.contains(str)) {
            Log.w("LOTTIE", str, throwable);
            warnedMessages.add(str);
        }
    }
}
