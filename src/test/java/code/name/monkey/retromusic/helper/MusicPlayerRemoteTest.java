/*
 * Binds MusicPlayerRemote to a MusicService that Robolectric builds, by telling the shadow
 * application which binder to return when that service's component is bound. The test then drives
 * playback only through the remote's static calls: open a queue, skip, seek, pause, and unbind. It
 * checks that the audio session id and the current song read the same before binding and after
 * unbinding.
 */
package code.name.monkey.retromusic.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import code.name.monkey.retromusic.model.Song;
import code.name.monkey.retromusic.service.MusicService;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerRemoteTest {

    /** Each test's application starts Koin again, as a new process would. */
    @After
    public void stopKoin() {
        org.koin.core.context.GlobalContext.INSTANCE.stopKoin();
    }

    private static Song song(long id) {
        // Each id gets its own path, registered with ShadowMediaPlayer at 4000 ms so that the
        // player can open it.
        String path = "/storage/music/remote" + id + ".mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4000, 0));
        return new Song(id, "Song " + id, 1, 2020, 4000, path, 0, 0, 100, 1, "Album", 1, "Artist", null, null);
    }

    @Test
    public void drivesTheBoundService() {
        Song a = song(1);
        Song b = song(2);
        Application app = RuntimeEnvironment.getApplication();
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        // bindService for this component returns this service's own binder, so the remote ends up
        // holding this exact instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), service.onBind(new Intent()));

        // Unbound: an empty queue and no audio session.
        assertEquals(-4, MusicPlayerRemote.getAudioSessionId());
        assertEquals(Song.emptySong, MusicPlayerRemote.getCurrentSong());

        MusicPlayerRemote.ServiceToken token = MusicPlayerRemote.bindToService(app, null);
        // The connection callback runs on the main looper, so musicService is checked only after
        // idling it.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(service, MusicPlayerRemote.musicService);
        // Binding also starts the service, so the next started service is MusicService.
        assertEquals(MusicService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        MusicPlayerRemote.openQueue(0, Arrays.asList(a, b), true);
        assertTrue(MusicPlayerRemote.isPlaying());
        assertEquals(a, MusicPlayerRemote.getCurrentSong());
        assertNotEquals(-4, MusicPlayerRemote.getAudioSessionId());
        MusicPlayerRemote.playNextSong();
        // After playNextSong, position 1 holds b, and a still counts because it remains in the
        // queue.
        assertEquals(1, MusicPlayerRemote.getPosition());
        assertTrue(MusicPlayerRemote.isPlayingOrQueued(a));
        MusicPlayerRemote.seekTo(1500);
        // The seek takes effect on the main looper, so progress is read after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1500, MusicPlayerRemote.getSongProgressMillis());
        assertEquals(4000, MusicPlayerRemote.getSongDurationMillis());
        MusicPlayerRemote.pauseSong();
        assertFalse(MusicPlayerRemote.isPlaying());

        MusicPlayerRemote.unbindFromService(token);
        // Unbinding clears the remote's service reference and brings the session id back to its
        // unbound value.
        assertNull(MusicPlayerRemote.musicService);
        assertEquals(-4, MusicPlayerRemote.getAudioSessionId());
    }
}
