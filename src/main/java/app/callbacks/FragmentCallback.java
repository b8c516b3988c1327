/*
 * Bundles several unrelated callbacks into one class, and what each one does depends on which
 * interface method the caller invokes. Each method casts target to the type that method expects.
 * Only the listener-event dispatch reads kind. Every other method ignores kind and assumes target
 * is the matching activity, fragment or settings screen, so a mismatched target fails with a
 * ClassCastException. The handlers report banner ad revenue, copy a cached file into a song's
 * content, open the system audio effect panel, react to a theme preference change and turn a
 * controller position into a reverb preset.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.PresetReverb;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.media3.common.util.ListenerSet;
import androidx.preference.Preference;

import app.dialog.ContextExtensionsKt;

import code.name.monkey.retromusic.activities.equalizer.fragment.EffectFragment;
import code.name.monkey.retromusic.fragments.lyrics.LyricsFragment;
import code.name.monkey.retromusic.fragments.settings.AudioSettings;
import code.name.monkey.retromusic.fragments.settings.ThemeSettingsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Song;

import com.bullhead.equalizer.AnalogController;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.lutech.musicplayer.R;

import ads2.AdsUtils;

import kotlin.jvm.internal.Intrinsics;

import equalizer.EqualizerConfig;

import music.HashCodes;

import storage.BugReportWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public final class FragmentCallback implements ListenerSet.Event, AnalogController.a_2, ActivityResultCallback, Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, OnPaidEventListener {
    /**
     * Read only by invoke: 0 selects the track-selection event, and any other value selects the
     * DRM-keys-removed event.
     */
    public final int kind;

    /**
     * Cast differently by each callback method, so one instance serves just the one role its
     * target fits.
     */
    public final Object target;

    public FragmentCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        // Target must be the hosting activity. The revenue is reported twice: once as raw micros
        // plus currency, and once with the whole AdValue tagged as a banner.
        Activity activity = (Activity) this.target;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(value, "it");
        // AdValue amounts are in millionths of the currency unit, so a value of 0.0025 arrives as
        // 2500.
        long valueMicros = value.getValueMicros();
        String currencyCode = value.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
        AdsUtils.INSTANCE.trackAdRevenue(valueMicros, currencyCode);
        AdsUtils.INSTANCE.logAdRevenue(activity, value, "banner");
    }

    /**
     * A ListenerSet calls this once for each registered listener, so obj must be the listener type
     * that kind expects.
     */
    @Override
    public final void invoke(Object obj) {
        // kind selects which listener event this instance dispatches
        switch (this.kind) {
            // Kind 0 passes target itself as the event argument. Every other kind, not just 1,
            // takes the default branch and passes target as the event time.
            case 0:
                ((androidx.media3.common.Player.Listener) obj).onTrackSelectionParametersChanged((androidx.media3.common.TrackSelectionParameters) this.target);
                break;
            default:
                ((androidx.media3.exoplayer.analytics.AnalyticsListener) obj).onDrmKeysRemoved((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime) this.target);
                break;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The whole body is wrapped so that checked I/O exceptions are rethrown unchanged through
        // sneakyThrow, because onActivityResult declares none.
        try {
            LyricsFragment lyricsFragment = (LyricsFragment) this.target;
            ActivityResult activityResult = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(lyricsFragment, "this$0");
            // The dialog is dismissed whatever the result. The copy below runs only for RESULT_OK.
            lyricsFragment.dialog.dismiss();
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                BugReportWriter bugReportWriter = BugReportWriter.INSTANCE;
                Context context = lyricsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The cache file and the song must be set before the result arrives. Otherwise the
                // uninitialized-property exception is thrown, and the following throw null is
                // never reached.
                File file = lyricsFragment.cacheFile;
                if (file == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cacheFile");
                    throw null;
                }
                Song song = lyricsFragment.song;
                if (song == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("song");
                    throw null;
                }
                Uri uri = HashCodes.songUri(song);
                bugReportWriter.getClass();
                // A first stream is opened and closed at once as a probe. If the resolver returns
                // null here or on the second open, nothing is written.
                OutputStream probeStream = context.getContentResolver().openOutputStream(uri);
                if (probeStream != null) {
                    probeStream.close();
                    OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                    if (outputStream != null) {
                        // Copies the cached file into the song's content, closing each stream with the failure cause
                        try {
                            // If the cache file is missing, nothing is copied, but the output
                            // stream is still closed normally.
                            if (file.exists()) {
                                FileInputStream fileInputStream = new FileInputStream(file);
                                try {
                                    // Copies in 8192-byte chunks until the input ends.
                                    kotlin.io.ByteStreamsKt.copyTo(fileInputStream, outputStream, 8192);
                                } catch (Throwable e) {
                                    // closeFinally closes the stream and, if closing also fails,
                                    // attaches that failure to the original exception as
                                    // suppressed instead of replacing it.
                                    kotlin.io.CloseableKt.closeFinally(fileInputStream, e);
                                    throw e;
                                }
                                kotlin.io.CloseableKt.closeFinally(fileInputStream, null);
                            }
                        } catch (Throwable e) {
                            kotlin.io.CloseableKt.closeFinally(outputStream, e);
                            throw e;
                        }
                        kotlin.io.CloseableKt.closeFinally(outputStream, null);
                    }
                }
            }
        } catch (Throwable thrown) {
            // The original exception, checked or not, reaches the caller as-is rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Target must be the AudioSettings screen. Every path returns true, which marks the click
        // as handled.
        AudioSettings audioSettings = (AudioSettings) this.target;
        Intrinsics.checkNotNullParameter(audioSettings, "this$0");
        Intrinsics.checkNotNullParameter(preference, "it");
        ComponentActivity activity = audioSettings.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        MusicPlayerRemote.INSTANCE.getClass();
        int audioSessionId = MusicPlayerRemote.getAudioSessionId();
        // A session id of -4 from the player remote is treated as having no audio session, so the
        // message is shown and no panel is launched.
        if (audioSessionId == -4) {
            ContextExtensionsKt.showToastFromResource(activity, R.string.no_audio_ID, 1);
            return true;
        }
        try {
            // The standard audio-effect panel intent carries the current session id, so the chosen
            // effect app attaches to this playback. Content type 0 is the music type.
            Intent intent = new Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL");
            intent.putExtra("android.media.extra.AUDIO_SESSION", audioSessionId);
            intent.putExtra("android.media.extra.CONTENT_TYPE", 0);
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException unused) {
            ContextExtensionsKt.showToastFromResource(activity, R.string.no_equalizer, 0);
        }
        return true;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // The preference and the new value are ignored, and any change just calls
        // applySettingChange. Returning true lets the preference store the new value.
        ThemeSettingsFragment themeSettingsFragment = (ThemeSettingsFragment) this.target;
        Intrinsics.checkNotNullParameter(themeSettingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "<anonymous parameter 0>");
        themeSettingsFragment.applySettingChange();
        return true;
    }

    @Override
    public final void d(int progress) {
        EffectFragment effectFragment = (EffectFragment) this.target;
        Intrinsics.checkNotNullParameter(effectFragment, "this$0");
        // Maps the controller position onto a reverb preset index
        EqualizerConfig.reverbPreset = (short) ((progress * 6) / 19);
        // The preset is recorded in both shared places before touching the effect, so it stays
        // stored even when no reverb is attached or setPreset fails.
        EqualizerConfig.equalizerModel.c = EqualizerConfig.reverbPreset;
        try {
            PresetReverb presetReverb = effectFragment.presetReverb;
            if (presetReverb != null) {
                presetReverb.setPreset(EqualizerConfig.reverbPreset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable passes through
     * without being declared or wrapped. The unchecked cast does nothing at run time.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
