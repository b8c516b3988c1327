// Stand-in for Firebase Realtime Database's registrar, no network: it builds no database.
package com.google.firebase.database;

import com.google.firebase.components.ComponentContainer;

public final class DatabaseRegistrar {
    private DatabaseRegistrar() {
    }

    public static Object a(ComponentContainer container) {
        return null;
    }
}
