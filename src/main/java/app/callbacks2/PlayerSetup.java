package app.callbacks2;

import android.net.Uri;
import android.os.Bundle;

import app.callbacks2.b_2;

import code.name.monkey.retromusic.helper.MusicPlayerRemote;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.common.primitives.Ints;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceConfigurationError;

public final class PlayerSetup implements y1.m_2.a_2, OnCanceledListener, androidx.media3.common.d_2.a_2,
        androidx.media3.exoplayer.drm.c_2.b_2, t2.r {

    /**
     * Puts four entries in argument order; a repeated key keeps the value put last.
     */
    public static void putDefaults(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    public static void putFallbacks(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey, int thirdValue, String thirdKey, int fourthValue, String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    /**
     * Any failure while building the one-provider list surfaces as ServiceConfigurationError,
     * keeping the original as its cause.
     */
    public static Iterator createServiceIterator() {
        try {
            return Arrays.asList(
                    new rm.j_2[]{new nm.a_2()}
            ).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }

    public t2.n_2[] a() {
        return new t2.n_2[]{
                new t3.w_2()
        };
    }

    @Override
    public void release() {

    }

    @Override
    public t2.n_2[] b(Uri uri, Map map) {
        return a();
    }


    public PlayerSetup(b_2.a_2 PlayerCallback, k2.j_2 parentIn, k2.k_2 listener) {

    }

    @Override
    public androidx.media3.common.d_2 e(Bundle bundle) {
        // Keys are field indices written in base 36, so 0 and 1 become "0" and "1".
        Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
        // A missing group bundle throws NullPointerException here.
        groupBundle.getClass();
        androidx.media3.common.t_2 trackInfo = (androidx.media3.common.t_2) androidx.media3.common.t_2.e.e(groupBundle);
        int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
        // Without an int array the one-argument constructor is used.
        return intArray == null ? new androidx.media3.common.v_2.a_2(trackInfo)
                : new androidx.media3.common.v_2.a_2(trackInfo, Ints.M(intArray));
    }

    public static long currentSongId(MusicPlayerRemote remote) {
        // Only rejects a null remote; the ID comes from static state, not from remote.
        remote.getClass();
        return MusicPlayerRemote.getCurrentSong().getId();
    }

    @Override
    public void invoke(Object item) {
        ((b_2) item).f0();
    }

    @Override
    public void onCanceled() {

    }

    public PlayerSetup() {
    }
}
