// Stand-in for the UMP consent SDK, with no network: debug settings of a consent information update.
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {

    private final int debugGeography;

    private ConsentDebugSettings(Builder builder) {
        debugGeography = builder.debugGeography;
    }

    public static final class Builder {
        private int debugGeography;

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
