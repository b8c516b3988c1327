package app.callbacks;

import android.content.Context;
import android.os.Looper;

import app.callbacks2.EventCollector;

import bandwidth.BandwidthSource;

import formatters.StringFormatter;

import functions.ValueFunction;
import functions.ValueSupplier;

import selection.DefaultTrackChooser;
import selection.TrackChooser;

import util.SystemTimeSource;
import util.TimeSource;
import util.VersionInfo;

/**
 * Holds the defaults for building a player. Components are held as suppliers, so each is created
 * only when its supplier is called.
 */
public final class PlayerBuilder {

    public final Context context;

    public ValueSupplier<RendererFactory> rendererFactorySupplier;

    public ValueSupplier<androidx.media3.exoplayer.source.i_2.a_2> mediaSourceFactorySupplier;
    public ValueSupplier<TrackChooser> trackChooserSupplier;
    public ValueSupplier<LoadPolicy> loadPolicySupplier;
    public ValueSupplier<BandwidthSource> bandwidthSupplier;
    public ValueFunction<TimeSource, EventCollector> collectorFunction;
    public Looper looper;
    public androidx.media3.common.b_2 attributes;
    public boolean built;
    public int mode;
    public boolean optionEnabled;
    public SeekConfig seekConfig;
    public long shortIntervalMs;
    public long longIntervalMs;
    public LiveSpeedControl liveSpeedControl;
    public SystemTimeSource timeSource;
    public long shortTimeoutMs;

    public long longTimeoutMs;

    public PlayerBuilder(Context context) {
        // These lambdas capture context and create a new object on every call.
        ValueSupplier rendererSupplier = () -> new DefaultRendererFactory(context);
        MediaSourceFactorySupplier mediaSourceSupplier = new MediaSourceFactorySupplier(context);

        ValueSupplier trackChooserSupplier = () -> new DefaultTrackChooser(context);
        ValueSupplier loadPolicySupplier = DefaultLoadPolicy::new;

        // Kind 0 returns the process-wide estimator, so every builder's supplier yields the same
        // instance.
        DelegatingProvider bandwidthProvider = new DelegatingProvider(context, 0);

        StringFormatter collectorFactory = new StringFormatter();

        this.context = context;
        this.rendererFactorySupplier = rendererSupplier;
        this.mediaSourceFactorySupplier = mediaSourceSupplier;
        this.trackChooserSupplier = trackChooserSupplier;
        this.loadPolicySupplier = loadPolicySupplier;
        this.bandwidthSupplier = bandwidthProvider;
        this.collectorFunction = collectorFactory;
        // Fall back to the main looper when the current thread has none
        Looper myLooper = Looper.myLooper();
        this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        this.attributes = androidx.media3.common.b_2.g;
        this.mode = 1;
        this.optionEnabled = true;
        this.seekConfig = SeekConfig.DEFAULT;
        this.shortIntervalMs = 5000L;
        this.longIntervalMs = 15000L;
        // LiveSpeedControl takes microsecond values: 20 ms and 500 ms converted, plus 0.999.
        long shortDelayUs = VersionInfo.msToUs(20L);
        long longDelayUs = VersionInfo.msToUs(500L);
        this.liveSpeedControl = new LiveSpeedControl(shortDelayUs, longDelayUs, 0.999f);
        this.timeSource = TimeSource.DEFAULT;
        // Defaults in ms: 500 and 2000. The intervals above are 5000 and 15000.
        this.shortTimeoutMs = 500L;
        this.longTimeoutMs = 2000L;
    }
}
