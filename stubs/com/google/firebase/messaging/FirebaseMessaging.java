// Stand-in for Firebase Messaging, no network: its app (a), whose data collection is off by
// default, its auto-init settings (g), whose flag c is unset until someone sets it, and the start
// of a token sync (d), which it only records.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    public static com.google.firebase.messaging.a_2 m;

    public final App a = new App();
    public final a_2 g = new a_2(this);
    public boolean syncStarted;

    /** Starts a token sync; the stand-in only records it. */
    public void d() {
        syncStarted = true;
    }

    /** The Firebase app: g() tells whether data collection is on by default. */
    public static final class App {
        public boolean g() {
            return false;
        }
    }

    /** Auto-init settings: a() reads them in (nothing is stored here), c is the explicit flag. */
    public static final class a_2 {
        public final FirebaseMessaging this$0;
        public Boolean c;

        a_2(FirebaseMessaging owner) {
            this.this$0 = owner;
        }

        public synchronized void a() {
        }
    }
}
