// Stand-in for the Google Mobile Ads SDK, with no network: the test switch and the main-thread delivery every ad uses.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * Every load is answered on the main thread: with the ad unless a test has made loads fail, then
 * with a no-fill error. A shown full-screen ad reports shown, then dismissed.
 */
public final class StandInAds {

    private static volatile boolean failLoads;
    private static volatile int requests;
    private static volatile AdValue clickedAndPaid;

    private StandInAds() {
    }

    /** For tests only: true makes every load from now on fail; false (the default) fills every load. */
    public static void setFailLoads(boolean fail) {
        failLoads = fail;
    }

    /** For tests only: how many ads were requested so far. */
    public static int getRequestCount() {
        return requests;
    }

    /**
     * For tests only: from now on the user clicks each shown full-screen ad that reports paid events,
     * and it pays valueMicros of currencyCode; a null currencyCode (the default) means neither.
     */
    public static void setClickedAndPaid(long valueMicros, String currencyCode) {
        clickedAndPaid = currencyCode == null ? null : new AdValue(valueMicros, currencyCode);
    }

    /** Posts onLoaded, or onFailed with a no-fill error when loads are set to fail. */
    public static void deliver(Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        boolean fail = failLoads;
        requests++;
        post(() -> {
            if (fail) {
                onFailed.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
            } else {
                onLoaded.run();
            }
        });
    }

    /** Loads an ad for a load callback: onAdLoaded(ad), or onAdFailedToLoad when loads fail. */
    public static <AdT> void load(AdT ad, AdLoadCallback<AdT> callback) {
        deliver(() -> callback.onAdLoaded(ad), callback::onAdFailedToLoad);
    }

    /** Shows a full-screen ad that reports paid events: shown, clicked and paid when a test says so, then dismissed. */
    public static void showPaying(FullScreenContentCallback callback, OnPaidEventListener paidListener) {
        AdValue value = clickedAndPaid;
        show(callback, value == null ? null : () -> {
            if (callback != null) {
                callback.onAdClicked();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(value);
            }
        });
    }

    /** Shows a full-screen ad: shown, then beforeDismiss (may be null), then dismissed. */
    public static void show(FullScreenContentCallback callback, Runnable beforeDismiss) {
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
        post(() -> {
            if (beforeDismiss != null) {
                beforeDismiss.run();
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
