package media;

import androidx.media3.common.MimeTypes;

/** media3's MimeTypes under the name the app's merged listeners use; hands on to the served library. */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    /** The track type (C.TRACK_TYPE_AUDIO is 1) of a sample MIME type. */
    public static int getTrackType(String mimeType) {
        return MimeTypes.getTrackType(mimeType);
    }
}
