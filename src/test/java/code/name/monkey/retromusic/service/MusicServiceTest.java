/*
 * Tests MusicService directly, built and started by Robolectric, with three songs whose paths are
 * registered with the shadow MediaPlayer at 5000, 7000 and 9000 ms. A listener added in setUp
 * appends event names to events, so tests can check which notifications fired, in what order and
 * how often. The tests cover playback through the queue, including a song ending on its own, the
 * repeat and shuffle cycles, and queue edits around the playing song.
 */
package code.name.monkey.retromusic.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import code.name.monkey.retromusic.model.Song;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    /** Each test's application starts Koin again, as a new process would. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The listener and the assertions share this list; each test instance starts with an empty
     * one.
     */
    private final List<String> events = new ArrayList<>();
    private MusicService service;
    private Song a;
    private Song b;
    private Song c;

    /** A song whose file the shadow MediaPlayer knows, with its own length. */
    static Song song(long id, int durationMillis) {
        // Each id gets its own path, registered before the Song is built so the player can open
        // it.
        String path = "/storage/music/song" + id + ".mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMillis, 0));
        return new Song(id, "Song " + id, (int) id, 2020, durationMillis, path, 0, 0, 100, 1, "Album", 1, "Artist", null, null);
    }

    @Before
    public void setUp() {
        a = song(1, 5000);
        b = song(2, 7000);
        c = song(3, 9000);
        // startCommand(0, 1) delivers a start with flags 0 and start id 1 after onCreate.
        service = Robolectric.buildService(MusicService.class).create().startCommand(0, 1).get();
        service.addMusicServiceEventListener(new MusicServiceEventListener() {
            @Override
            public void onPlayingMetaChanged() {
                events.add("meta");
            }

            @Override
            public void onQueueChanged() {
                events.add("queue");
            }

            @Override
            public void onRepeatModeChanged() {
                events.add("repeat");
            }

            @Override
            public void onShuffleModeChanged() {
                events.add("shuffle");
            }
        });
    }

    @Test
    public void playsTheQueueAndMovesThroughIt() {
        service.openQueue(Arrays.asList(a, b), 0, true);
        assertTrue(service.isPlaying());
        assertEquals(a, service.getCurrentSong());
        // The player holds the first file: its length is that file's.
        assertEquals(5000, service.getSongDurationMillis());
        // Opening a queue fires exactly two events, queue before meta.
        assertEquals(Arrays.asList("queue", "meta"), events);

        service.playNextSong();
        assertEquals(b, service.getCurrentSong());
        assertEquals(7000, service.getSongDurationMillis());
        assertTrue(service.isPlaying());

        service.playPreviousSong();
        assertEquals(a, service.getCurrentSong());
        assertTrue(service.isPlaying());

        service.pause();
        assertFalse(service.isPlaying());
        service.play();
        assertTrue(service.isPlaying());

        service.seek(1234);
        // The seek takes effect on the main looper, so progress is read after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1234, service.getSongProgressMillis());

        // When the first song ends, the second one plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3800));
        assertEquals(b, service.getCurrentSong());
        assertTrue(service.isPlaying());
    }

    @Test
    public void repeatAndShuffleModesCycle() {
        // Playback starts at position 1, so b is current.
        service.openQueue(Arrays.asList(a, b, c), 1, true);
        assertEquals(MusicService.REPEAT_MODE_NONE, service.getRepeatMode());
        // The repeat mode cycles NONE, ALL, THIS, then back to NONE.
        service.cycleRepeatMode();
        assertEquals(MusicService.REPEAT_MODE_ALL, service.getRepeatMode());
        service.cycleRepeatMode();
        assertEquals(MusicService.REPEAT_MODE_THIS, service.getRepeatMode());
        // In repeat-this mode the next position stays on the current one, 1.
        assertEquals(1, service.getNextPosition(false));
        service.cycleRepeatMode();
        assertEquals(MusicService.REPEAT_MODE_NONE, service.getRepeatMode());

        service.toggleShuffle();
        assertEquals(MusicService.SHUFFLE_MODE_SHUFFLE, service.getShuffleMode());
        // Shuffling moves the playing song to position 0 and keeps the same songs, with b still
        // playing.
        assertEquals(0, service.getPosition());
        assertEquals(b, service.getCurrentSong());
        assertEquals(new HashSet<>(Arrays.asList(a, b, c)), new HashSet<>(service.getPlayingQueue()));
        assertTrue(service.isPlaying());

        service.toggleShuffle();
        assertEquals(MusicService.SHUFFLE_MODE_NONE, service.getShuffleMode());
        assertEquals(Arrays.asList(a, b, c), service.getPlayingQueue());
        // Unshuffling restores the original order and b's original index, 1.
        assertEquals(1, service.getPosition());
        // Each cycle and each toggle fired exactly one event: 3 repeat and 2 shuffle.
        assertEquals(3, events.stream().filter("repeat"::equals).count());
        assertEquals(2, events.stream().filter("shuffle"::equals).count());
    }

    @Test
    public void playNextAndRemoveChangeWhatComesNext() {
        service.openQueue(Arrays.asList(a, b), 0, true);
        // playNext inserts right after the current song, so a, b becomes a, c, b.
        service.playNext(Arrays.asList(c));
        assertEquals(Arrays.asList(a, c, b), service.getPlayingQueue());

        service.removeSongs(Arrays.asList(b));
        assertEquals(Arrays.asList(a, c), service.getPlayingQueue());
        // From position 0 on a, the next song is c at position 1.
        service.playNextSong();
        assertEquals(c, service.getCurrentSong());
        assertEquals(9000, service.getSongDurationMillis());

        // Removing the playing song plays the one that takes its place.
        service.enqueue(Arrays.asList(b));
        service.removeSongs(Arrays.asList(c));
        assertEquals(Arrays.asList(a, b), service.getPlayingQueue());
        assertEquals(b, service.getCurrentSong());
        assertTrue(service.isPlaying());

        service.clearQueue();
        assertTrue(service.getPlayingQueue().isEmpty());
        // An empty queue reports Song.emptySong as current and stops playback.
        assertEquals(Song.emptySong, service.getCurrentSong());
        assertFalse(service.isPlaying());
    }
}
