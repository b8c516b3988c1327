package app.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.audiofx.PresetReverb;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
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

import cm.i_2;

import equalizer.EqualizerConfig;

import music.HashCodes;

import storage.BugReportWriter;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * One class serves several callback interfaces. Each method casts target to the type that method
 * needs, so an instance only works for the interface whose target it was built with. kind is read
 * only by invoke.
 */
public final class FragmentCallback implements y1.m_2.a_2, AnalogController.a_2, androidx.activity.result.a_2, Preference.d_2, Preference.c_2, OnPaidEventListener {
    public final int kind;

    public final Object target;

    public FragmentCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        Activity activity = (Activity) this.target;
        i_2.f(activity, "$activity");
        i_2.f(value, "it");
        long valueMicros = value.getValueMicros();
        String currencyCode = value.getCurrencyCode();
        i_2.e(currencyCode, "it.currencyCode");
        // Revenue is logged in micros, paired with its currency code, before the paid event is
        // logged under the "banner" label.
        AdsUtils.logRevenue(valueMicros, currencyCode);
        AdsUtils.logPaidEvent(activity, value, "banner");
    }

    @Override
    public final void invoke(Object obj) {
        // kind selects which listener event this instance dispatches
        switch (this.kind) {
            // Kind 0 passes target itself as the event argument. Every other kind, not just 1,
            // takes the default branch and ignores target.
            case 0:
                ((androidx.media3.common.o_2.c_2) obj).G((androidx.media3.common.w_2) this.target);
                break;
            default:
                ((c2.b_2) obj).onDrmKeysRemoved();
                break;
        }
    }

    @Override
    public final void a(Object obj) {
        try {
            LyricsFragment lyricsFragment = (LyricsFragment) this.target;
            ActivityResult activityResult = (ActivityResult) obj;
            int classInit = LyricsFragment.CLASS_INIT;
            i_2.f(lyricsFragment, "this$0");
            // The dialog is dismissed whatever the result. The copy below runs only for RESULT_OK
            // (-1).
            lyricsFragment.dialog.dismiss();
            if (activityResult.a == -1) {
                BugReportWriter bugReportWriter = BugReportWriter.INSTANCE;
                Context context = lyricsFragment.requireContext();
                i_2.e(context, "requireContext()");
                File file = lyricsFragment.cacheFile;
                // An unset cacheFile or song fails here, before any stream is opened.
                if (file == null) {
                    i_2.o("cacheFile");
                    throw null;
                }
                Song song = lyricsFragment.song;
                if (song == null) {
                    i_2.o("song");
                    throw null;
                }
                Uri uri = HashCodes.songUri(song);
                bugReportWriter.getClass();
                if (context.getContentResolver().openOutputStream(uri) != null) {
                    OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                    if (outputStream != null) {
                        // Copies the cached file into the song's content, closing each stream with the failure cause
                        try {
                            // A missing cache file writes nothing, but the output stream is still
                            // closed below.
                            if (file.exists()) {
                                FileInputStream fileInputStream = new FileInputStream(file);
                                try {
                                    // Copies in 8192-byte chunks.
                                    androidx.activity.a0_2.g(fileInputStream, outputStream, 8192);
                                } catch (Throwable e) {
                                    androidx.activity.d0.v(fileInputStream, e);
                                    throw e;
                                }
                                androidx.activity.d0.v(fileInputStream, null);
                            }
                        } catch (Throwable e) {
                            androidx.activity.d0.v(outputStream, e);
                            throw e;
                        }
                        androidx.activity.d0.v(outputStream, null);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as those from openOutputStream, are rethrown unwrapped even
            // though a(Object) declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void b(Preference preference) {
        AudioSettings audioSettings = (AudioSettings) this.target;
        int classInit = AudioSettings.CLASS_INIT;
        i_2.f(audioSettings, "this$0");
        i_2.f(preference, "it");
        ComponentActivity activity = audioSettings.requireActivity();
        i_2.e(activity, "requireActivity()");
        MusicPlayerRemote.INSTANCE.getClass();
        int audioSessionId = MusicPlayerRemote.getAudioSessionId();
        // A session id of -4 means there is no session. The user gets a toast and no panel is
        // opened.
        if (audioSessionId == -4) {
            ContextExtensionsKt.showToastFromResource(R.string.no_audio_ID, activity, 1);
            return;
        }
        try {
            // The AudioEffect control-panel intent needs the session id. Content type 0 is music.
            Intent intent = new Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL");
            intent.putExtra("android.media.extra.AUDIO_SESSION", audioSessionId);
            intent.putExtra("android.media.extra.CONTENT_TYPE", 0);
            activity.startActivityForResult(intent, 0);
        } catch (ActivityNotFoundException unused) {
            ContextExtensionsKt.showToastFromResource(R.string.no_equalizer, activity, 0);
        }
    }

    @Override
    public final boolean c(Preference preference, Serializable serializable) {
        ThemeSettingsFragment themeSettingsFragment = (ThemeSettingsFragment) this.target;
        int classInit = ThemeSettingsFragment.CLASS_INIT;
        i_2.f(themeSettingsFragment, "this$0");
        i_2.f(preference, "<anonymous parameter 0>");
        // Returning true lets the preference keep the new value.
        themeSettingsFragment.applySettingChange();
        return true;
    }

    @Override
    public final void d(int progress) {
        EffectFragment effectFragment = (EffectFragment) this.target;
        int classInit = EffectFragment.CLASS_INIT;
        i_2.f(effectFragment, "this$0");
        int controllerClassInit = AnalogController.m;
        // Maps the controller position onto a reverb preset index
        EqualizerConfig.reverbPreset = (short) ((progress * 6) / 19);
        // The preset is stored before the effect is touched, so it is kept even when presetReverb
        // is null or setPreset throws.
        EqualizerConfig.settings.reverbPreset = EqualizerConfig.reverbPreset;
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
     * The cast is erased, so any Throwable is rethrown as is. The return type lets callers write
     * "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
