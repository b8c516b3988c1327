// Stand-in for the Facebook SDK's feature manager: only the callback (a_2) told whether a feature is on.
package com.facebook.internal;

public final class FeatureManager {
    private FeatureManager() {
    }

    public interface a_2 {
        void f(boolean enabled);
    }
}
