package code.name.monkey.retromusic;

import android.media.MediaMetadataRetriever;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The host's metadata reader: as a device's does, it reads the tags written in an audio file (with
 * jaudiotagger), where Robolectric's own shadow only answers what a test registered, which still
 * comes first. A file whose tags can't be read has none.
 */
@Implements(MediaMetadataRetriever.class)
public class HostMediaMetadataRetriever extends ShadowMediaMetadataRetriever {
    /** jaudiotagger tells each chunk it reads; only its warnings are kept. */
    private static final Logger LOG = Logger.getLogger("org.jaudiotagger");

    static {
        LOG.setLevel(Level.WARNING);
    }

    private final Map<Integer, String> tags = new HashMap<>();

    @Implementation
    @Override
    protected void setDataSource(String path) {
        super.setDataSource(path);
        tags.clear();
        try {
            Tag tag = AudioFileIO.read(new File(path)).getTag();
            if (tag == null) return;
            tags.put(MediaMetadataRetriever.METADATA_KEY_TITLE, tag.getFirst(FieldKey.TITLE));
            tags.put(MediaMetadataRetriever.METADATA_KEY_ARTIST, tag.getFirst(FieldKey.ARTIST));
            tags.put(MediaMetadataRetriever.METADATA_KEY_ALBUM, tag.getFirst(FieldKey.ALBUM));
            tags.put(MediaMetadataRetriever.METADATA_KEY_GENRE, tag.getFirst(FieldKey.GENRE));
            tags.put(MediaMetadataRetriever.METADATA_KEY_YEAR, tag.getFirst(FieldKey.YEAR));
            tags.put(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER, tag.getFirst(FieldKey.TRACK));
        } catch (Exception e) {
            tags.clear();
        }
    }

    @Implementation
    @Override
    protected String extractMetadata(int keyCode) {
        String registered = super.extractMetadata(keyCode);
        if (registered != null) return registered;
        String value = tags.get(keyCode);
        return value == null || value.isEmpty() ? null : value;
    }
}
