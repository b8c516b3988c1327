/*
 * Holds the event time, load info and media data of one load-start event and forwards them to
 * analytics listeners. It also serves as a program-stream extractor factory, a track-override
 * bundle decoder, and a cancel and DRM-release handler that do nothing. Static helpers fill maps
 * and build a one-element service iterator. The no-argument constructor leaves all three fields
 * null, and invoke passes them on unchanged.
 */
package app.callbacks2;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;

import code.name.monkey.retromusic.helper.MusicPlayerRemote;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.common.collect.ContiguousSet;
import com.google.common.primitives.Ints;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;

public final class PlayerSetup implements androidx.media3.common.util.ListenerSet.Event, OnCanceledListener, androidx.media3.common.d_2.a_2,
        androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference, androidx.media3.extractor.ExtractorsFactory {

    private AnalyticsListener.EventTime eventTime;

    private LoadEventInfo loadEventInfo;

    private MediaLoadData mediaLoadData;

    public static void putDefaults(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        // Keys are written in order, so a repeated key keeps the later value: if firstKey equals
        // thirdKey, thirdValue is what stays stored.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    public static void putFallbacks(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        // Same order and overwrite behaviour as putDefaults.
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    public static Iterator createServiceIterator() {
        try {
            // Returns an iterator over one new nm.a_2 instance on each call. Any Throwable while
            // building it is rethrown as a ServiceConfigurationError with the same message and
            // cause.
            return Arrays.asList(
                    new kotlinx.coroutines.internal.MainDispatcherFactory[]{new nm.a_2()}
            ).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    @Override
    public androidx.media3.extractor.Extractor[] createExtractors() {
        return new androidx.media3.extractor.Extractor[]{
                new androidx.media3.extractor.ts.PsExtractor()
        };
    }

    @Override
    public void release() {

    }

    @Override
    public androidx.media3.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }


    public PlayerSetup(AnalyticsListener.EventTime PlayerCallback, LoadEventInfo parentIn, MediaLoadData listener) {
        this.eventTime = PlayerCallback;
        this.loadEventInfo = parentIn;
        this.mediaLoadData = listener;
    }

    @Override
    public TrackSelectionOverride e(Bundle bundle) {
        // The keys are the base-36 strings of 0 and 1, which are "0" and "1". getClass makes a
        // missing group bundle fail with NullPointerException before fromBundle runs.
        Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
        groupBundle.getClass();
        TrackGroup trackInfo = TrackGroup.fromBundle(groupBundle);
        int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
        // Without an int array every track of the group is selected.
        return intArray == null ? new TrackSelectionOverride(trackInfo, ContiguousSet.closedOpen(0, trackInfo.length).asList())
                : new TrackSelectionOverride(trackInfo, Ints.asList(intArray));
    }

    public static long currentSongId(MusicPlayerRemote remote) {
        // Only null-checks remote; the ID comes from the static current song, not from this
        // instance.
        remote.getClass();
        return MusicPlayerRemote.getCurrentSong().getId();
    }

    @Override
    public void invoke(Object item) {
        ((AnalyticsListener) item).onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
    }

    @Override
    public void onCanceled() {

    }

    public PlayerSetup() {
    }
}
