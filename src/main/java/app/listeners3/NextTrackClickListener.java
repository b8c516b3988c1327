/*
 * Skips to the next song through MusicPlayerRemote whenever the bound view is clicked.
 */
package app.listeners3;

import android.view.View;

import code.name.monkey.retromusic.helper.MusicPlayerRemote;

public final class NextTrackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MusicPlayerRemote.playNextSong();
    }
}
