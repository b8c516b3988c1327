// Stand-in for the private parts of media3's MediaCodecUtil: its ScoreProvider (e_2, d scores a
// codec) and its codec profile pattern (a_5), which the served class keeps private.
package mediacodec;

import java.util.regex.Pattern;

public final class MediaCodecUtil {
    public static final Pattern a_5 = Pattern.compile("^\\D?(\\d+)$");

    private MediaCodecUtil() {
    }

    public interface e_2 {
        int d(Object obj);
    }
}
