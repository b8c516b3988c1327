// Stand-in for Firebase Messaging's topics subscriber, no network: its store holds no pending topic
// operation, and f(delay) only marks a sync as scheduled (g).
package lh;

public class e0_2 {
    public final Store h = new Store();
    public boolean g;

    public synchronized void f(long delaySeconds) {
        g = true;
    }

    /** a() is the next pending topic operation, or null. */
    public static final class Store {
        public Object a() {
            return null;
        }
    }
}
