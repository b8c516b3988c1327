/*
 * Bundles several unrelated callbacks into one object: each callback method casts the single
 * stored target to the type it needs, so an instance works only for the callback matching what it
 * was built with, and any other pairing fails with a ClassCastException. The callbacks cover a
 * volume control, a reverb dial, native ad revenue, a messaging setup step, a database cleanup
 * step and a crash report upload continuation. They share no state beyond the target and the
 * static EqualizerConfig fields.
 */
package app.equalizer.listeners;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.media.AudioManager;
import android.media.audiofx.PresetReverb;
import android.util.Log;

import kotlin.math.MathKt;

import ads2.AdsUtils;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.equalizer.fragment.VolumeFragment;
import code.name.monkey.retromusic.fragments.equalizer.EqualizerFragment;

import com.bullhead.equalizer.AnalogController;
import com.bullhead.equalizer.CustomBassButton;
import com.facebook.login.LoginClient;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ui.binding.EqualizerFragmentBinding;

import equalizer.EqualizerConfig;

import java.io.File;

import lg.c0_2;
import lg.v_2;

import lh.e0_2;

import util.LogUtils;

import yd.q_2;

public final class MultiCallbackListener
        implements AnalogController.a_2, CustomBassButton.a_2, OnPaidEventListener, LoginClient.c_2, q_2.a_2, Continuation, OnSuccessListener {
    /**
     * Typed only as Object; its runtime type decides which of the callbacks may be invoked on this
     * instance.
     */
    public final Object target;

    public MultiCallbackListener(Object target) {
        this.target = target;
    }

    @Override // yd.q_2.a_2
    public final Object apply(Object obj) {
        q_2 store = (q_2) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        od.b_2 staticValue = q_2.f;
        store.getClass();
        // Empties log_event_dropped first, then sets last_metrics_upload_ms to store.b.a(), both
        // on the database passed in; null is the result.
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.a()).execute();
        return null;
    }

    @Override
    public final void d(int progress) {
        VolumeFragment volumeFragment = (VolumeFragment) this.target;
        Intrinsics.checkNotNullParameter(volumeFragment, "this$0");
        Log.d("555555", String.valueOf(progress));
        float percentScale = 100;
        // Maps progress on a 0..19 scale to a percentage, then to the stream's range: progress 10
        // with maxVolume 15 gives 52.63 percent, 15 × 52.63 / 100 = 7.89, rounded to 8; progress
        // 19 gives exactly maxVolume.
        float scaledProgress = (((float) progress) * percentScale) / 19;
        AudioManager audioManager = null;
        float maxVolume = volumeFragment.maxVolume;
        int volumeLevel = MathKt.roundToInt((maxVolume * scaledProgress) / percentScale);
        LogUtils.logValue("levelVoume: ", volumeLevel, "555555");
        AudioManager audioManager2 = volumeFragment.mAudioManager;
        if (audioManager2 != null) {
            audioManager = audioManager2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAudioManager");
            throw null;
        }
        // Stream 3 is AudioManager.STREAM_MUSIC, and flags 0 change the level without showing the
        // system volume UI.
        audioManager.setStreamVolume(3, volumeLevel, 0);
    }

    @Override
    public final void e(float angle, int progress) {
        EqualizerFragment equalizerFragment = (EqualizerFragment) this.target;
        Intrinsics.checkNotNullParameter(equalizerFragment, "this$0");
        // Integer division folds the 0..19 dial onto presets 0..6: progress 10 gives 60 / 19 = 3,
        // and progress 19 gives 6.
        short reverbPreset = (short) ((progress * 6) / 19);
        EqualizerConfig.reverbPreset = reverbPreset;
        EqualizerConfig.equalizerModel.c = reverbPreset;
        EqualizerFragmentBinding equalizerFragmentBinding = equalizerFragment.binding;
        if (equalizerFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The dial image is turned by the reported angle plus a fixed 135-degree offset.
        equalizerFragmentBinding.reverbDial.setRotation(angle + 135);
        // A failure while applying the preset is only printed, so the stored preset and the dial
        // rotation stay updated even when the audio effect rejects the call.
        try {
            PresetReverb presetReverb = equalizerFragment.getPresetReverb();
            if (presetReverb != null) {
                presetReverb.setPreset(EqualizerConfig.reverbPreset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        Context context = (Context) this.target;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(adValue, "it");
        // Converts micros to whole currency units for the log line only, so 2500 micros logs
        // 0.0025; the revenue calls receive the raw micros and the AdValue itself, tagged as
        // native.
        float valueMicros = ((float) adValue.getValueMicros()) / 1000000.0f;
        Log.d("555555555", "Native:  " + valueMicros + "   " + adValue.getCurrencyCode());
        long valueMicros2 = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
        AdsUtils.trackAdRevenue(valueMicros2, currencyCode);
        AdsUtils.logAdRevenue(context, adValue, "native");
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        e0_2 result = (e0_2) obj;
        com.google.firebase.messaging.a_2 staticValue = FirebaseMessaging.m;
        FirebaseMessaging.a_2 initSettings = firebaseMessaging.g;
        boolean enabled;
        // The enabled flag is read under the settings object's lock after initSettings.a() runs:
        // an explicit c value wins, otherwise the value comes from the owning instance.
        synchronized (initSettings) {
            initSettings.a();
            Boolean bool = initSettings.c;
            enabled = bool != null ? bool.booleanValue() : initSettings.this$0.a.g();
        }
        // f(0L) runs only when enabled, result.h.a() is non-null, and result.g, read under
        // result's own lock, is still false.
        if (enabled && result.h.a() != null) {
            boolean scheduled;
            synchronized (result) {
                scheduled = result.g;
            }
            if (!scheduled) {
                result.f(0L);
            }
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        final c0_2 owner = (c0_2) this.target;
        owner.getClass();
        // On success the result's c() is logged, the report file is deleted and TRUE is returned,
        // with a failed delete only logged; otherwise the task's exception is logged as a warning
        // and FALSE is returned.
        if (task.isSuccessful()) {
            final v_2 report = (v_2) task.getResult();
            f0.a_2 logger = f0.a_2.a;
            StringBuilder message = android.support.v4.media.b_2.c("Crashlytics report successfully enqueued to DataTransport: ");
            message.append(report.c());
            logger.d(message.toString());
            final File reportFile = report.b();
            if (reportFile.delete()) {
                StringBuilder deletedMessage = android.support.v4.media.b_2.c("Deleted report file: ");
                deletedMessage.append(reportFile.getPath());
                logger.d(deletedMessage.toString());
            } else {
                StringBuilder failedMessage = android.support.v4.media.b_2.c("Crashlytics could not delete report file: ");
                failedMessage.append(reportFile.getPath());
                logger.t(failedMessage.toString(), null);
            }
            return Boolean.TRUE;
        }
        Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
        return Boolean.FALSE;
    }
}
