/*
 * Wake-up listener tied to the player internals. Starting playback sends empty message 2 to the
 * internals' handler, and a reported value of 2000 ms or more sets sleepRequested.
 */
package app.callbacks;

public final class ProgressListener implements PlaybackRenderer.WakeupListener {

    public final PlayerInternals internals;

    public ProgressListener(PlayerInternals internals) {
        this.internals = internals;
    }

    @Override
    public final void onStartPlayback() {
        this.internals.handler.sendEmptyMessage(2);
    }

    @Override
    public final void onPositionUpdate(long valueMs) {
        if (valueMs >= 2000L) {
            this.internals.sleepRequested = true;
        }
    }
}
