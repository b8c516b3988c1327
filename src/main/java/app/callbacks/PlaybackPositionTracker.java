/*
 * Media clock that reports a base position, plus the real time elapsed since the start time when
 * started, scaled by playback speed. setPositionUs replaces the base and, while started, restarts
 * the elapsed count.
 */
package app.callbacks;

import androidx.media3.common.PlaybackParameters;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;

public final class PlaybackPositionTracker implements androidx.media3.exoplayer.MediaClock {
    public final Clock clock;

    public PlaybackParameters playbackParameters;
    public boolean started;
    public long startTimeMs;
    public long positionUs;

    public PlaybackPositionTracker(Clock clock) {
        this.clock = clock;
        this.playbackParameters = PlaybackParameters.DEFAULT;
    }

    @Override
    public final void setPlaybackParameters(PlaybackParameters playbackParameters) {
        if (this.started) {
            // The position reached so far is first folded into the base, so the new speed applies
            // only to time elapsed from now on.
            setPositionUs(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }

    public final void setPositionUs(long positionUs) {
        this.positionUs = positionUs;
        if (this.started) {
            this.startTimeMs = this.clock.elapsedRealtime();
        }
    }

    @Override
    public final PlaybackParameters getPlaybackParameters() {
        return this.playbackParameters;
    }

    @Override
    public final long getPositionUs() {
        long position = this.positionUs;
        if (!this.started) {
            return position;
        }
        long elapsedMs = this.clock.elapsedRealtime() - this.startTimeMs;
        PlaybackParameters parameters = this.playbackParameters;
        // Example: base 1,000,000 us with 500 ms elapsed at speed 1.0 gives 1,500,000 us. Other
        // speeds go through the parameters' playout-to-media-time conversion.
        return position + (parameters.speed == 1.0f ? Util.msToUs(elapsedMs) : parameters.getMediaTimeUsForPlayoutTimeMs(elapsedMs));
    }
}
