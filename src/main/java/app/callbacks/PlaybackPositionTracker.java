package app.callbacks;

import androidx.media3.common.n_2;

import util.TimeSource;
import util.VersionInfo;

/**
 * While started, position is the last set value plus the time elapsed since then, scaled by the
 * playback parameters. When stopped, it is the stored value.
 */
public final class PlaybackPositionTracker implements PositionClock {
    public final TimeSource clock;

    public n_2 playbackParameters;
    public boolean started;
    public long startTimeMs;
    public long positionUs;

    public PlaybackPositionTracker(TimeSource clock) {
        this.clock = clock;
        this.playbackParameters = n_2.d;
    }

    @Override
    public final void setPlaybackParameters(n_2 playbackParameters) {
        if (this.started) {
            // Folds the time already played into positionUs before the parameters change, so later
            // elapsed time is scaled only by the new ones.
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
    public final n_2 getPlaybackParameters() {
        return this.playbackParameters;
    }

    @Override
    public final long getPositionUs() {
        long position = this.positionUs;
        if (!this.started) {
            return position;
        }
        long elapsedMs = this.clock.elapsedRealtime() - this.startTimeMs;
        n_2 parameters = this.playbackParameters;
        // At speed field a == 1.0 elapsed ms convert straight to microseconds; otherwise elapsed
        // ms are multiplied by field c.
        return position + (parameters.a == 1.0f ? VersionInfo.msToUs(elapsedMs) : parameters.c * elapsedMs);
    }
}
