/*
 * One click-listener class serving two playback buttons, chosen by the type given at construction.
 */
package app.listeners3;

import android.view.View;

import code.name.monkey.retromusic.helper.MusicPlayerRemote;

public final class PlaybackControlClickListener implements View.OnClickListener {

    public final int type;

    public PlaybackControlClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 toggles shuffle. Any other value toggles play and pause; for example, type 1
        // pauses a playing song or resumes a paused one.
        switch (this.type) {
            case 0:
                MusicPlayerRemote.toggleShuffleMode();
                return;
            default:
                if (MusicPlayerRemote.isPlaying()) {
                    MusicPlayerRemote.pauseSong();
                    return;
                } else {
                    MusicPlayerRemote.resumePlaying();
                    return;
                }
        }
    }
}
