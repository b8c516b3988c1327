/*
 * One adapter serves five callback interfaces, and each method casts the shared target to the type
 * it needs. It forwards the owner's media metadata to listeners, turns a dial step into a loudness
 * gain, passes app set ID results to their handler, and runs the event store's cleanup as a queued
 * job. Calling a method whose type does not match the target throws ClassCastException.
 */
package app.callbacks;

import android.media.audiofx.LoudnessEnhancer;

import appset.AppSetIdHandler;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.equalizer.fragment.EffectFragment;

import com.bullhead.equalizer.AnalogController;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import equalizer.EqualizerConfig;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import tasks.TaskQueue;

import androidx.media3.common.util.ListenerSet;

public final class CallbackAdapter implements ListenerSet.Event, AnalogController.a_2, SynchronizationGuard.CriticalSection, OnSuccessListener, TaskQueue.Job {
    public final Object target;

    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerImpl.ComponentListener listener = (PlayerImpl.ComponentListener) this.target;
        ((androidx.media3.common.o_2.c_2) obj).E(listener.owner.mediaMetadata);
    }

    @Override
    public final void d(int step) {
        EffectFragment effectFragment = (EffectFragment) this.target;
        Intrinsics.checkNotNullParameter(effectFragment, "this$0");
        // Each dial step adds 52 to the target gain
        EqualizerConfig.loudnessGain = (short) (step * 52);
        try {
            LoudnessEnhancer loudnessEnhancer = effectFragment.loudnessEnhancer;
            Intrinsics.checkNotNull(loudnessEnhancer);
            loudnessEnhancer.setTargetGain(EqualizerConfig.loudnessGain);
            // The static gain is already changed above; if the enhancer is null or setTargetGain
            // throws, the catch skips this line and the saved settings keep their old value.
            EqualizerConfig.settings.loudnessGain = EqualizerConfig.loudnessGain;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        AppSetIdHandler.handleResult((AppSetIdHandler) this.target, (AppSetIdInfo) obj);
    }

    @Override
    public final Object execute() {
        return ((EventStore) this.target).cleanUp();
    }
}
