/*
 * Wraps deferred work as a Runnable. The constructor fixes a type code and a target, and run()
 * casts the target to the class its branch expects and makes one call with it. The branches cover
 * player controls, the splash interstitial, several ad SDK helpers and a pending action. A target
 * that does not match its type throws ClassCastException.
 */
package app.listeners2;

import android.util.Log;

import code.name.monkey.retromusic.activities.SplashActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.inmobi.media.a1_2;
import com.inmobi.media.dd_2;
import com.lutech.musicplayer.R;
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import tasks.PendingAction;

import code.name.monkey.retromusic.ads.AdState;

import kotlin.jvm.internal.Intrinsics;

import binding.ViewHolderBinder;

// Runs one of several deferred actions on the target, chosen by type.
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 2 and 4 to 7 have cases. Any other value, 3 included, runs the default and needs
     * a PendingAction target.
     */
    public final int type;
    /**
     * For types 5 and 6 this is plain data, a String and a Map, passed straight to a static helper
     * rather than an owner object.
     */
    public final Object target;

    public DispatchRunnable(Object target, int type) {
        this.type=type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type){
            case 0:
                // Refreshes the timeline, and with it the time bar and position, with no extra ad markers.
                ((androidx.media3.ui.PlayerControlView) target).setExtraAdGroupMarkers(null, null);
                return;
            case 1:
                ViewHolderBinder this$01 = (ViewHolderBinder) target;
                Intrinsics.checkNotNullParameter(this$01, "this$0");
                this$01.getClass();
                List list = CollectionsKt.emptyList();
                throw null;
            case 2:
                // The cast comes before the non-null check, so a target of another class fails
                // with ClassCastException and a null one with Kotlin's NullPointerException.
                SplashActivity this$02 = (SplashActivity) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Log.d("TAG_SPLASH","showAds: ");
                // The splash activity is passed as both arguments.
                AdState.showInterstitial(R.string.music_inters_splash_id_1, this$02, this$02);
                return;
            case 4:
                com.inmobi.ads.controllers.d_2.A((com.inmobi.ads.controllers.d_2) target);
                return;
            case 5:
                a1_2.c((String) target);
                return;
            case 6:
                dd_2.a((Map) target);
                return;
            case 7:
                CommonInitAwaitingGetHeaderBiddingToken.a((CommonInitAwaitingGetHeaderBiddingToken) target);
                return;
            default:
                PendingAction.Runner.execute((PendingAction) target);
        }
    }
}
