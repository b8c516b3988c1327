// Stand-in for media3's DefaultBandwidthMeter as the shrunk provider builds it: its process-wide
// instance and its builder's settings (the meter estimates nothing here).
package bandwidth;

import android.content.Context;

import androidx.media3.common.util.Clock;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike media3's DefaultBandwidthMeter, this holds settings and measures nothing; its Builder
 * offers no setters or build method and starts with no initial estimates.
 */
public final class BandwidthEstimator {
    public static BandwidthEstimator instance;

    public final Context context;
    public final Map<Integer, Long> estimates;
    public final int windowWeight;
    public final Clock clock;
    public final boolean resetOnNetworkChange;

    public BandwidthEstimator(Context context, Map<Integer, Long> estimates, int windowWeight, Clock clock, boolean resetOnNetworkChange) {
        this.context = context;
        this.estimates = estimates;
        this.windowWeight = windowWeight;
        this.clock = clock;
        this.resetOnNetworkChange = resetOnNetworkChange;
    }

    public static final class Builder {
        public final Context context;
        public final Map<Integer, Long> estimates = new HashMap<>();
        public final int windowWeight = 2000;
        public final Clock clock = Clock.DEFAULT;
        public final boolean resetOnNetworkChange = true;

        public Builder(Context context) {
            this.context = context == null ? null : context.getApplicationContext();
        }
    }
}
