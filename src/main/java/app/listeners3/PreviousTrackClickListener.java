/*
 * Handles the previous button by restarting the current song or moving to the previous one through
 * the music service. It does nothing while the service reference is null.
 */
package app.listeners3;

import android.view.View;

import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.service.MusicService;

public final class PreviousTrackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MusicService musicService = MusicPlayerRemote.musicService;
        if (musicService != null) {
            // Restart the current track once more than two seconds have played
            if (musicService.getSongProgressMillis() > 2000) {
                musicService.seek(0);
            } else {
                musicService.playPreviousSong();
            }
        }
    }
}
