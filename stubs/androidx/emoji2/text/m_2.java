// Stand-in for the shrunk app's runnable filed in this package; kind 4 starts the Facebook SDK's
// startup task for an app id, a service not rebuilt here, so running it does nothing.
package androidx.emoji2.text;

public final class m_2 implements Runnable {
    public final Object value;
    public final int kind;

    public m_2(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
