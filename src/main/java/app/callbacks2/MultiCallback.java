/*
 * The constructors store nothing, so every instance acts the same whatever arguments it was given.
 * Static helpers do small arithmetic, string joining and a binder read from a Parcel. The
 * interface methods pass billing purchase updates to BillingHelper, build a u_2 from a Bundle's
 * parcelable list, start a repeating task once when a feature is enabled, make two listener calls,
 * accept some ID3 frames, and pass an AppSetIdInfo on.
 */
package app.callbacks2;

import android.os.Bundle;
import android.os.Parcel;

import code.name.monkey.retromusic.activities.billing.BillingHelper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.android.billingclient.api.PurchasesUpdatedListener;
import results.Result;

public final class MultiCallback implements androidx.media3.common.util.ListenerSet.Event, androidx.media3.common.d_2.a_2, androidx.media3.common.util.ListenerSet.IterationFinishedEvent, androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate, PurchasesUpdatedListener, com.facebook.internal.FeatureManager.a_2, com.google.android.gms.tasks.SuccessContinuation, com.google.android.gms.tasks.OnSuccessListener {

    public MultiCallback(int i) {
    }

    public MultiCallback(c2.b_2.a_2 event, int i) {
    }

    public static float lerp(float f, float f2, float f3, float f4) {
        // Example: lerp(5, 1, 2, 10) gives (5 - 1) * 2 + 10 = 18.
        return ((f - f2) * f3) + f4;
    }

    public static IObjectWrapper readBinder(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not touch it after this call.
        parcel.recycle();
        return asInterface;
    }

    public static String concatInt(String str, int i, String str2) {
        // Example: concatInt("a", 3, "b") gives "a3b".
        return str + i + str2;
    }

    public static String concatLong(String str, long j, String str2) {
        return str + j + str2;
    }

    @Override // androidx.media3.common.d_2.a_2
    public androidx.media3.common.d_2 e(Bundle bundle) {
        androidx.media3.common.d_2.a_2 creator = androidx.media3.common.t_2.e;
        androidx.media3.common.u_2 defaultInstance = androidx.media3.common.u_2.d;
        // The bundle key is Integer.toString(0, 36), which is "0".
        return new androidx.media3.common.u_2((androidx.media3.common.t_2[]) y1.c_2.b(creator, bundle.getParcelableArrayList(Integer.toString(0, 36)), ImmutableList.of()).toArray(new androidx.media3.common.t_2[0]));
    }

    @Override // com.facebook.internal.FeatureManager.a_2
    public void f(boolean z) {
        // A false flag does nothing.
        if (z) {
            AtomicBoolean startedFlag = bc.d_2.a;
            Class<bc.d_2> trackerClass = bc.d_2.class;
            synchronized (trackerClass) {
                if (!dc.a_2.b(trackerClass)) {
                    // Starts only once; any failure is handed to the crash guard of the class that raised it.
                    try {
                        // getAndSet returns the old value, so only the first call to get here does
                        // the start-up. Every later call skips it, even if that first attempt
                        // threw.
                        if (!bc.d_2.a.getAndSet(true)) {
                            kb.i_2 sdk = kb.i_2.a;
                            if (kb.y_2.b()) {
                                bc.d_2.a();
                            }
                            int schedulerState = bc.a_2.a;
                            if (!dc.a_2.b(bc.a_2.class)) {
                                try {
                                    // The task runs on bc.a_2.b at once and then every 500 ms at a
                                    // fixed rate.
                                    bc.a_2.b.scheduleAtFixedRate(bc.a_2.d, 0L, 500, TimeUnit.MILLISECONDS);
                                } catch (Throwable t) {
                                    dc.a_2.a(bc.a_2.class, t);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        dc.a_2.a(trackerClass, t);
                    }
                }
            }
        }
    }

    @Override // com.android.billingclient.api.PurchasesUpdatedListener
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult result, List purchases) {
        BillingHelper.handlePurchasesUpdate(result, purchases);
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        c2.b_2 listener = (c2.b_2) obj;
        // m is always called before C.
        listener.m();
        listener.C();
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public com.google.android.gms.tasks.Task then(Object obj) {
        Result result = (Result) obj;
        // The incoming result is ignored, and the returned task succeeds with null.
        return Tasks.forResult(null);
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object listener, androidx.media3.common.FlagSet flags) {
    }

    // Accepts the frame ids "COMM" and "MLLT"; for major version 2 only the first three characters count.
    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // When i is 2 the fourth value is not checked, so (2, 'C', 'O', 'M', 0) is accepted.
        if (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) {
            return true;
        }
        return i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        com.inmobi.media.v0_2.a((com.google.android.gms.appset.AppSetIdInfo) obj);
    }
}
