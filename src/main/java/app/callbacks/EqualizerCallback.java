/*
 * Multi-purpose callback whose shared target is cast to a different type by each interface method.
 * Its roles are a listener event reporting the loading flag, a corner-size operator, a preference
 * change handler, a deferred-value callback that stores a component, a reverb knob handler, a paid
 * ad event reporter, and a web message listener that forwards posts to a bridge. A method called
 * on a target of the wrong type throws ClassCastException.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.RectF;
import android.media.audiofx.PresetReverb;
import android.net.Uri;
import android.webkit.WebView;

import androidx.preference.Preference;

import ads2.AdsUtils;

import app.ui.binding.EqualizerBinding;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.equalizer.EqualizerActivity;
import code.name.monkey.retromusic.fragments.settings.AbsSettingsFragment;
import code.name.monkey.retromusic.fragments.settings.PersonalizeSettingsFragment;

import com.bullhead.equalizer.CustomBassButton;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.unity3d.services.core.webview.bridge.WebViewBridgeInterface;

import deferred.DeferredValue;
import deferred.ValueProvider;

import equalizer.EqualizerConfig;

import interop.SecondaryHolder;

import secondary.SecondaryComponent;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import androidx.media3.common.util.ListenerSet;

import app.webview.WebMessageData;
import android.webkit.WebMessagePort;
import app.webview.WebViewHelper;

import java.io.Serializable;

public final class EqualizerCallback implements ListenerSet.Event,
                                                CustomBassButton.a_2,
                                                OnPaidEventListener,
                                                Preference.OnPreferenceChangeListener,
                                                ShapeAppearanceModel.CornerSizeUnaryOperator,
                                                DeferredValue.Callback,
                                                WebViewHelper.MessageListener {
    public final Object target;

    public EqualizerCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;

        androidx.media3.common.o_2.c_2 listener = (androidx.media3.common.o_2.c_2) obj;
        // The same snapshot loading flag goes to each listener twice, through onLoadingChanged and
        // then through R, in that order.
        listener.onLoadingChanged(snapshot.isLoading);
        listener.R(snapshot.isLoading);
    }

    // Turns an absolute corner size into one relative to the shorter side
    @Override
    public final CornerSize apply(CornerSize corner) {
        RectF bounds = (RectF) this.target;
        // Relative sizes pass through unchanged. Example: an 8 px corner on a 100 by 40 rect
        // becomes a relative size of 8 / 40 = 0.2.
        return corner instanceof RelativeCornerSize ? (RelativeCornerSize) corner
                                   : new RelativeCornerSize(corner.getCornerSize(bounds) / Math.min(bounds.width(), bounds.height()));
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object serializable) {
        PersonalizeSettingsFragment personalizeSettingsFragment = (PersonalizeSettingsFragment) this.target;
        Intrinsics.checkNotNullParameter(personalizeSettingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(preference, "prefs");
        // Delegates to the shared settings helper and returns true so the change is accepted.
        AbsSettingsFragment.applyPreferenceValue(preference, serializable);
        return true;
    }

    @Override
    public final void onResult(ValueProvider provider) {
        ((SecondaryHolder) this.target).reference.set((SecondaryComponent) provider.get());
    }

    @Override
    public final void e(float angle, int step) {
        EqualizerActivity equalizerActivity = (EqualizerActivity) this.target;
        Intrinsics.checkNotNullParameter(equalizerActivity, "this$0");
        // Maps the knob step onto the reverb preset range
        short preset = (short) (step * 6 / 19);
        // Both preset copies are updated before the binding check, so they change even when a
        // missing binding makes the method throw.
        EqualizerConfig.reverbPreset = preset;
        EqualizerConfig.settings.reverbPreset = preset;
        EqualizerBinding binding = equalizerActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Rotates the knob image to 135 degrees plus the reported angle.
        binding.reverbKnob.setRotation(135 + angle);
        try {
            PresetReverb presetReverb = equalizerActivity.presetReverb;
            // Without a reverb effect the preset is only recorded. An exception from setPreset is
            // printed and swallowed, so the knob has already moved.
            if (presetReverb != null) {
                presetReverb.setPreset(preset);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Context context = (Context) this.target;

        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(adValue, "it");
        long valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "it.currencyCode");
        // Same reporting order as the other paid listeners: micros and currency first, then the
        // full value with the context, tagged "inter".
        AdsUtils.trackAdRevenue(valueMicros, currencyCode);
        AdsUtils.logAdRevenue(context, adValue, "inter");
    }

    @Override
    public final void onPostMessage(WebView webView, WebMessageData messageData, Uri uri, boolean isMainFrame, WebMessagePort messagePort) {
        ((WebViewBridgeInterface) this.target).onHandleInvocation(webView, messageData, uri, isMainFrame, messagePort);
    }
}
