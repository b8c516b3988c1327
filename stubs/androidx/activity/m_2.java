// Stand-in for an androidx.activity internal whose deferred step the merged runnable names; it keeps nothing.
package androidx.activity;

public final class m_2 {
    public static void a(m_2 target) {
    }
}
