// Stand-in for media3's MimeTypes under its shrunk name: hands on to androidx.media3.common.MimeTypes.
package app.media;

import androidx.media3.common.MimeTypes;

public final class MimeTypeHelper {

    public static int getTrackType(String mimeType) {
        return MimeTypes.getTrackType(mimeType);
    }
}
