/*
 * Runs RealRepository against Robolectric's MediaProvider, registered under "media" before each
 * test, with files seeded into external storage. One test checks which files count as songs and
 * videos, several sort orders, search, albums, artists, a duration read from a generated WAV, and
 * the video order taken from the "video_sort_order" preference. The other checks that a store with
 * no files gives empty lists.
 */
package code.name.monkey.retromusic.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import androidx.preference.PreferenceManager;

import code.name.monkey.retromusic.model.Album;
import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.model.Video;

import com.android.providers.media.MediaProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealRepositoryTest {

    /** Each test's application starts Koin again, as a new process would. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * JUnit makes a new instance for each test, so each test gets fresh field values.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final RealRepository repository = new RealRepository(context);
    private final File storage = Environment.getExternalStorageDirectory();

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
    }

    /** A file of the storage, last changed at the given second. */
    private File seed(String path, byte[] content, long modifiedSeconds) throws IOException {
        File file = new File(storage, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        // Seconds become milliseconds in long arithmetic: 2_000_000 s is 2_000_000_000 ms.
        file.setLastModified(modifiedSeconds * 1000);
        return file;
    }

    /** One second of 8 kHz, 8-bit mono PCM. */
    private static byte[] wav() {
        // A 44-byte WAV header plus 8000 sample bytes; WAV fields are little-endian.
        ByteBuffer b = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes: 36 + 8000 = 8044 - 8.
        b.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVE".getBytes());
        // The fmt chunk: size 16, format 1 (PCM), 1 channel, 8000 Hz, byte rate 8000 = 8000 x 1
        // channel x 1 byte, block align 1, 8 bits per sample.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8);
        // The data chunk declares 8000 bytes, whose samples stay zero.
        b.put("data".getBytes()).putInt(8000);
        return b.array();
    }

    private static List<String> titles(List<Song> songs) {
        return songs.stream().map(Song::getTitle).collect(Collectors.toList());
    }

    @Test
    public void listsTheSeededFilesInTheirSortOrder() throws IOException {
        seed("Music/Rock/Beta.mp3", new byte[]{1, 2, 3}, 2_000_000);
        seed("Music/Rock/alpha.wav", wav(), 3_000_000);
        seed("Podcasts/Chill/Gamma.ogg", new byte[]{1}, 1_000_000);
        seed("Movies/clip.mp4", new byte[]{1}, 1_000_000);
        seed("Movies/Zoo.mkv", new byte[]{1}, 2_000_000);
        seed("Documents/notes.txt", new byte[]{1}, 1_000_000);

        // The default order ignores case: alpha, Beta, Gamma. The .txt file and both videos are
        // not songs.
        assertEquals(Arrays.asList("alpha", "Beta", "Gamma"), titles(repository.songs()));
        assertEquals(Arrays.asList("Gamma", "Beta", "alpha"), titles(repository.songs("title_key DESC")));
        assertEquals(Arrays.asList("alpha", "Beta", "Gamma"), titles(repository.songs("title COLLATE NOCASE")));
        // "ALP" finds "alpha", so the search ignores case.
        assertEquals(Arrays.asList("alpha"), titles(repository.searchSongs("ALP")));
        Song alpha = repository.songs("title_key").get(0);
        // 8000 bytes at 8000 bytes per second is 1000 ms.
        assertEquals(1000, alpha.getDuration());
        assertTrue(alpha.getData().endsWith("Music/Rock/alpha.wav"));

        List<Album> albums = repository.albums();
        // The two albums come back in title order, and Rock holds both Rock files.
        assertEquals(Arrays.asList("Chill", "Rock"), albums.stream().map(Album::getTitle).collect(Collectors.toList()));
        assertEquals(2, albums.get(1).getSongs().size());
        assertEquals("Rock", repository.albums("numsongs DESC").get(0).getTitle());
        assertEquals(1, repository.artists().size());

        // Videos follow the order stored under "video_sort_order", last changed first by default.
        assertEquals(Arrays.asList("Zoo", "clip"), repository.videos().stream().map(Video::getTitle).collect(Collectors.toList()));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("video_sort_order", "title").apply();
        // Plain "title" compares bytes, so 'Z' (0x5A) sorts before 'c' (0x63), which happens to
        // match the default order here.
        assertEquals(Arrays.asList("Zoo", "clip"), repository.videos().stream().map(Video::getTitle).collect(Collectors.toList()));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("video_sort_order", "title COLLATE NOCASE").apply();
        // With NOCASE, "clip" sorts before "Zoo".
        assertEquals(Arrays.asList("clip", "Zoo"), repository.videos().stream().map(Video::getTitle).collect(Collectors.toList()));
    }

    @Test
    public void anEmptyStoreGivesEmptyLists() {
        // The provider is registered but no file was seeded.
        assertTrue(repository.songs().isEmpty());
        assertTrue(repository.albums().isEmpty());
        assertTrue(repository.artists().isEmpty());
        assertTrue(repository.videos().isEmpty());
    }
}
