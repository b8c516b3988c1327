// Stand-in for Firebase A/B Testing's registrar, no network: it builds no component.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return null;
    }
}
