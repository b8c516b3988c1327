// Stand-in for Firebase Analytics: every logged event is kept in memory for tests, no network.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String SCREEN_VIEW = "screen_view";

        private Event() {
        }
    }

    public static final class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";

        private Param() {
        }
    }

    /** One logged event: its name and a copy of its parameters (null when none were given). */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();
    private static final List<LoggedEvent> LOGGED = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        synchronized (LOGGED) {
            LOGGED.add(new LoggedEvent(name, params == null ? null : new Bundle(params)));
        }
    }

    /** The shrunk name the callers use for logEvent, parameters first. */
    public void a(Bundle params, String name) {
        logEvent(name, params);
    }

    /** For tests: the events logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        synchronized (LOGGED) {
            return new ArrayList<>(LOGGED);
        }
    }

    /** For tests: forgets the events logged so far. */
    public static void clearLoggedEvents() {
        synchronized (LOGGED) {
            LOGGED.clear();
        }
    }
}
