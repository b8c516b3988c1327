/*
 * Supplier whose result depends on the kind fixed at construction. Kind 0 treats the target as a
 * Context and returns the process-wide bandwidth estimator, creating it on first use. Any other
 * kind treats the target as a holder and builds a new progressive media source factory from its a
 * and b fields on every call.
 */
package app.callbacks;

import android.content.Context;

import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import bandwidth.BandwidthEstimator;
import com.google.common.base.Supplier;

// Delegating provider
public final class DelegatingProvider implements Supplier {
    public final int kind;
    public final Object target;

    public DelegatingProvider(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                Context context = (Context) obj;
                BandwidthEstimator estimator;
                // Lazily creates the shared estimator
                synchronized (BandwidthEstimator.class) {
                    // The null check and the creation run under the same class lock, so concurrent
                    // first calls share one instance rather than each building their own.
                    if (BandwidthEstimator.instance == null) {
                        BandwidthEstimator.Builder builder = new BandwidthEstimator.Builder(context);
                        BandwidthEstimator.instance = new BandwidthEstimator(builder.context, builder.estimates, builder.windowWeight, builder.clock, builder.resetOnNetworkChange);
                    }
                    estimator = BandwidthEstimator.instance;
                }
                return estimator;
            default:
                androidx.media3.exoplayer.source.d_2.a_2 factory = (androidx.media3.exoplayer.source.d_2.a_2) obj;
                return new ProgressiveMediaSource.Factory(factory.a, factory.b);
        }
    }
}
