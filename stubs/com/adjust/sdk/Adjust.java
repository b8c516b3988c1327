// Stand-in for the Adjust SDK: keeps its state and the tracked events in memory, no network.
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static final List<AdjustEvent> EVENTS = new ArrayList<>();
    private static final List<AdjustAdRevenue> AD_REVENUES = new ArrayList<>();
    private static volatile AdjustConfig config;
    private static volatile boolean resumed;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    public static void trackEvent(AdjustEvent event) {
        synchronized (EVENTS) {
            EVENTS.add(event);
        }
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        synchronized (AD_REVENUES) {
            AD_REVENUES.add(adRevenue);
        }
    }

    /** For tests: the config given to initSdk, or null before it. */
    public static AdjustConfig getConfig() {
        return config;
    }

    /** For tests: true between onResume and onPause. */
    public static boolean isResumed() {
        return resumed;
    }

    /** For tests: the events tracked so far, oldest first. */
    public static List<AdjustEvent> getTrackedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** For tests: the ad revenues tracked so far, oldest first. */
    public static List<AdjustAdRevenue> getTrackedAdRevenues() {
        synchronized (AD_REVENUES) {
            return new ArrayList<>(AD_REVENUES);
        }
    }

    /** For tests: forgets the tracked events and ad revenues. */
    public static void clearTracked() {
        synchronized (EVENTS) {
            EVENTS.clear();
        }
        synchronized (AD_REVENUES) {
            AD_REVENUES.clear();
        }
    }
}
