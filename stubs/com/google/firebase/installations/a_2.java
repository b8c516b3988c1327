// Stand-in for Firebase Installations' registration task, no network: a(forceRefresh) records a
// registration request and whether it forced a refresh.
package com.google.firebase.installations;

public final class a_2 {
    public int registrations;
    public boolean lastForceRefresh;

    public void a(boolean forceRefresh) {
        registrations++;
        lastForceRefresh = forceRefresh;
    }
}
