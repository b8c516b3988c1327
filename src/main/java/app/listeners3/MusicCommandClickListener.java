/*
 * Cycles the player's repeat mode through MusicPlayerRemote each time the bound view is clicked.
 */
package app.listeners3;

import android.view.View;

import code.name.monkey.retromusic.helper.MusicPlayerRemote;

public final class MusicCommandClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MusicPlayerRemote.cycleRepeatMode();
    }
}
