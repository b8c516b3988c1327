/*
 * On each timeline refresh from a media source, posts an empty message with code 22 through the
 * owner's field and leaves the timeline itself unread.
 */
package app.callbacks;

import app.callbacks.i1_2;
import app.callbacks.x0_2;

public final class SourceInfoListener implements androidx.media3.exoplayer.source.MediaSource.MediaSourceCaller {

    public final i1_2 owner;

    public SourceInfoListener(i1_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSourceInfoRefreshed(androidx.media3.exoplayer.source.MediaSource source, androidx.media3.common.Timeline info) {
        ((x0_2) this.owner.e).h.sendEmptyMessage(22);
    }
}
