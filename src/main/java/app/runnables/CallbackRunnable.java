/*
 * Bundles five deferred callbacks into one Runnable: kind selects the branch run executes, and
 * target and argument are cast to the receiver and parameter types that branch needs, so a
 * mismatched pair fails with ClassCastException when run.
 */
package app.runnables;

import android.content.Context;
import android.widget.Toast;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.g6_2;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;

import util.AppConstants;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> runDispatchTarget();
            case 1 -> showToast();
            case 2 -> dispatchAdMetaInfo();
            case 3 -> dispatchInMobiMessage();
            // Any kind other than 0 to 3, e.g. kind 4, lands here, treating target as a load
            // listener and argument as a String.
            default -> dispatchUnityLoad();
        }
    }

    private void showToast() {
        Context context = (Context) target;
        int defaultValue = AppConstants.DEFAULT_VALUE;
        // Uses target as the Context and argument as the message text, shown for the short toast
        // duration.
        Toast.makeText(context, (String) argument, Toast.LENGTH_SHORT).show();
    }

    private void dispatchInMobiMessage() {
        g6_2.c((g6_2) target, (String) argument);
    }

    private void dispatchAdMetaInfo() {
        com.inmobi.ads.controllers.b_2.b((com.inmobi.ads.controllers.b_2) target, (AdMetaInfo) argument);
    }

    private void dispatchUnityLoad() {
        UnityAdsImplementation.c((IUnityAdsLoadListener) target, (String) argument);
    }

    private void runDispatchTarget() {
        ((DispatchTarget) target).getClass();
        // always ends in a NullPointerException
        throw null;
    }
}
