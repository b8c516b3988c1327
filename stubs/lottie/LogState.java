// Stand-in for Lottie's internal logcat logger: the messages it has already warned about.
package lottie;

import java.util.HashSet;

public final class LogState {
    public static final HashSet<String> warnedMessages = new HashSet<>();
}
