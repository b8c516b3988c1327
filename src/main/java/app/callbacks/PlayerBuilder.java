/*
 * Holds the settings from which a player is later built, with every field given a default in the
 * constructor. The renderer, track selector and load control suppliers create a new component on
 * each get. The media source supplier is a separate class, and the bandwidth supplier returns one
 * shared estimator. An analytics collector function, a looper, audio attributes and numeric timing
 * values complete the configuration. The built flag starts false.
 */
package app.callbacks;

import android.content.Context;
import android.os.Looper;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import androidx.media3.exoplayer.upstream.BandwidthMeter;

import formatters.StringFormatter;

import com.google.common.base.Function;
import com.google.common.base.Supplier;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.TrackSelector;

import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.exoplayer.source.MediaSource;

public final class PlayerBuilder {

    public final Context context;

    public Supplier<RenderersFactory> rendererFactorySupplier;

    public Supplier<MediaSource.Factory> mediaSourceFactorySupplier;
    public Supplier<TrackSelector> trackChooserSupplier;
    public Supplier<LoadControl> loadPolicySupplier;
    public Supplier<BandwidthMeter> bandwidthSupplier;
    public Function<Clock, AnalyticsCollector> collectorFunction;
    public Looper looper;
    public AudioAttributes attributes;
    public boolean built;
    public int mode;
    public boolean optionEnabled;
    public SeekParameters seekConfig;
    public long shortIntervalMs;
    public long longIntervalMs;
    public LiveSpeedControl liveSpeedControl;
    public Clock timeSource;
    public long shortTimeoutMs;

    public long longTimeoutMs;

    public PlayerBuilder(Context context) {
        // These lambdas capture the constructor's context, so every component they create uses the
        // Context the builder was given.
        Supplier rendererSupplier = () -> new DefaultRenderersFactory(context);
        MediaSourceFactorySupplier mediaSourceSupplier = new MediaSourceFactorySupplier(context);

        Supplier trackChooserSupplier = () -> new DefaultTrackSelector(context);
        Supplier loadPolicySupplier = DefaultLoadControl::new;

        // Kind 0 makes this provider return the lazily created, process-wide bandwidth estimator.
        DelegatingProvider bandwidthProvider = new DelegatingProvider(context, 0);

        // The StringFormatter instance serves as the clock-to-analytics-collector function.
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
        // The looper is captured once, on whichever thread runs this constructor.
        this.looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        this.attributes = AudioAttributes.DEFAULT;
        this.mode = 1;
        this.optionEnabled = true;
        this.seekConfig = SeekParameters.DEFAULT;
        // The interval and timeout defaults are kept in milliseconds, while the live speed control
        // receives microseconds.
        this.shortIntervalMs = 5000L;
        this.longIntervalMs = 15000L;
        // 20 ms and 500 ms become 20,000 us and 500,000 us, and are passed with 0.999 to the live
        // speed control.
        long shortDelayUs = Util.msToUs(20L);
        long longDelayUs = Util.msToUs(500L);
        this.liveSpeedControl = new LiveSpeedControl(shortDelayUs, longDelayUs, 0.999f);
        this.timeSource = Clock.DEFAULT;
        this.shortTimeoutMs = 500L;
        this.longTimeoutMs = 2000L;
    }
}
