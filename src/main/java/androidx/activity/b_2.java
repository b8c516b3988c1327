/*
 * Bundles several small callbacks and string helpers in one class that holds no fields. It acts as
 * a listener-set event that forwards to PlayerEventListener.onEvent, as a factory that rebuilds a
 * TrackSelectorConfig.TrackOverride from a Bundle, and as a volume callback whose d does nothing.
 * The static helpers append to StringBuilders or join text before logging, and c returns an
 * iterator over one fixed provider.
 */
package androidx.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ListenerSet;

import code.name.monkey.retromusic.activities.equalizer.fragment.VolumeFragment;

import com.bullhead.equalizer.AnalogController;
import com.mbridge.msdk.foundation.tools.ad_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import playback.PlayerEventListener;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import nm.a_2;
import trackselect.TrackSelectorConfig;

public final class b_2 implements ListenerSet.Event, androidx.media3.common.d_2.a_2, AnalogController.a_2 {
    public b_2(int i) {
    }

    public b_2(PlayerEventListener.PlayerCallback playerCallback, boolean z) {
    }

    // Service-loader style lookup with a fixed list of providers.
    public static Iterator c() {
        // Any failure while building the provider list is rethrown as ServiceConfigurationError,
        // the error type ServiceLoader lookups raise, with the original kept as the cause.
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new a_2()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    @Override
    public androidx.media3.common.d_2 e(Bundle bundle) {
        // The three fields are read under the keys keyForField builds for indices 0, 1 and 2;
        // because both ints default to -1 when missing, an absent group index or type fails the
        // check below.
        int groupIndex = bundle.getInt(TrackSelectorConfig.TrackOverride.keyForField(0), -1);
        int[] intArray = bundle.getIntArray(TrackSelectorConfig.TrackOverride.keyForField(1));
        int type = bundle.getInt(TrackSelectorConfig.TrackOverride.keyForField(2), -1);
        Assertions.checkArgument(groupIndex >= 0 && type >= 0);
        // getClass on a null array throws NullPointerException, so a bundle without the track
        // array is rejected before the override is built.
        intArray.getClass();
        return new TrackSelectorConfig.TrackOverride(groupIndex, type, intArray);
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).onEvent();
    }

    /**
     * Appends the int and then the char, and returns the whole buffer as text; e.g. a buffer
     * holding "x=" with 5 and ';' yields "x=5;".
     */
    public static String a(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static void f(String str, String value, String tag) {
        Log.w(tag, str + value);
    }

    /**
     * Appends i to sb, copies sb's full text onto the end of sb2, and returns a new builder
     * starting with str; both input builders are changed.
     */
    public static StringBuilder b(StringBuilder sb, int i, StringBuilder sb2, String str) {
        sb.append(i);
        sb2.append(sb.toString());
        return new StringBuilder().append(str);
    }

    public static void g(String str, Throwable th, String tag) {
        ad_2.b(tag, str + th);
    }

    @Override
    public void d(int volume) {
    }
}
