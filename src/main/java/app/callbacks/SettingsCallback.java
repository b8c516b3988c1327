/*
 * Shared adapter for five callback interfaces, each casting the target to its own expected type.
 * Its roles are a metadata listener event, a preference change handler, a deferred-value callback
 * that stores a component, a bass knob handler and a wallpaper loader callback. Only onResult
 * reads the kind given to the constructor: 4 selects the native crash component holder and any
 * other value selects the primary holder.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.audiofx.BassBoost;
import android.util.Log;

import androidx.preference.Preference;

import app.ui.binding.EqualizerBinding;
import app.ui.binding.RecyclerBinding;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.equalizer.EqualizerActivity;
import code.name.monkey.retromusic.activities.theme.ThemeActivity;
import code.name.monkey.retromusic.fragments.settings.AbsSettingsFragment;
import code.name.monkey.retromusic.fragments.settings.PersonalizeSettingsFragment;

import com.bullhead.equalizer.CustomBassButton;

import crashnative.NativeComponent;
import crashnative.NativeComponentHolder;

import deferred.DeferredValue;
import deferred.ValueProvider;

import equalizer.EqualizerConfig;

import imaging.BitmapLoader;

import interop.PrimaryHolder;

import primary.PrimaryComponent;

import androidx.media3.common.util.ListenerSet;

import java.io.Serializable;

public final class SettingsCallback implements ListenerSet.Event,
                                                CustomBassButton.a_2,
                                                BitmapLoader.Callback,
                                                Preference.OnPreferenceChangeListener,
                                                DeferredValue.Callback {
    public final int kind;
    public final Object target;

    public SettingsCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        // Here the target is the metadata itself, passed unchanged to each listener's E.
        androidx.media3.common.MediaMetadata metadata = (androidx.media3.common.MediaMetadata) this.target;

        ((androidx.media3.common.o_2.c_2) obj).E(metadata);
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object serializable) {
        PersonalizeSettingsFragment personalizeSettingsFragment = (PersonalizeSettingsFragment) this.target;
        Intrinsics.checkNotNullParameter(personalizeSettingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "preference");
        // Applies the value through the shared settings helper and accepts the change by returning
        // true.
        AbsSettingsFragment.applyPreferenceValue(preference, serializable);
        return true;
    }

    @Override
    public final void onResult(ValueProvider provider) {
        switch (this.kind) {
            case 4:
                NativeComponentHolder holder = (NativeComponentHolder) this.target;
                holder.getClass();
                // The debug line is written only when the FirebaseCrashlytics tag is loggable at
                // level 3, which is Log.DEBUG.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                // Stores the provider's value, cast to the native component type, into the
                // holder's reference.
                holder.componentRef.set((NativeComponent) provider.get());
                break;

            default:
                ((PrimaryHolder) this.target).reference.set((PrimaryComponent) provider.get());
                break;
        }
    }

    @Override
    public final void e(float angle, int step) {
        EqualizerActivity equalizerActivity = (EqualizerActivity) this.target;
        Intrinsics.checkNotNullParameter(equalizerActivity, "this$0");
        EqualizerBinding binding = equalizerActivity.binding;

        // Unlike the reverb handler, this checks the binding first, so a missing binding throws
        // before the strength or the effect changes.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.bassKnob.setRotation(135 + angle);
        // Each knob step adds 52 to the bass strength
        short strength = EqualizerConfig.bassStrength = (short) (step * 52);
        try {
            BassBoost bassBoost = equalizerActivity.bassBoost;
            // Without a BassBoost only the effect call is skipped. If setStrength throws, the
            // catch skips the settings update and the saved value stays old.
            if (bassBoost != null) {
                bassBoost.setStrength(strength);
            }
            EqualizerConfig.settings.bassStrength = EqualizerConfig.bassStrength;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void applyWallpaper(Bitmap bitmap) {
        ThemeActivity themeActivity = (ThemeActivity) this.target;
        Intrinsics.checkNotNullParameter(themeActivity, "this$0");
        RecyclerBinding binding = themeActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same bitmap becomes the background of both the container and the recycler view. Each
        // gets its own BitmapDrawable, built with the activity's resources.
        binding.container.setBackground(new BitmapDrawable(themeActivity.getResources(), bitmap));
        RecyclerBinding binding2 = themeActivity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.recyclerView.setBackground(new BitmapDrawable(themeActivity.getResources(), bitmap));
    }
}
