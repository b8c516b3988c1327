// Stand-in for the shrunk lambda class media3's ExoPlayer.Builder uses as its analytics collector
// function (DefaultAnalyticsCollector::new).
package formatters;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import com.google.common.base.Function;

public final class StringFormatter implements Function<Clock, AnalyticsCollector> {
    @Override
    public AnalyticsCollector apply(Clock clock) {
        return new DefaultAnalyticsCollector(clock);
    }
}
