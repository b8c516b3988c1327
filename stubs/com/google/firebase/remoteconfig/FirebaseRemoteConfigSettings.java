// Stand-in for Firebase Remote Config's settings: holds the fetch timeout, no network.
package com.google.firebase.remoteconfig;

/**
 * Holds only the fetch timeout; Firebase's own settings also carry a minimum fetch interval.
 */
public final class FirebaseRemoteConfigSettings {
    private final long fetchTimeoutInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    }

    public long getFetchTimeoutInSeconds() {
        return fetchTimeoutInSeconds;
    }

    public static final class Builder {
        private long fetchTimeoutInSeconds = 60L;

        public Builder setFetchTimeoutInSeconds(long duration) {
            if (duration < 0L) {
                throw new IllegalArgumentException("Fetch timeout must not be negative: " + duration);
            }
            this.fetchTimeoutInSeconds = duration;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
