// Stand-in for lifecycle's ProcessLifecycleOwner as the shrunk app reaches into it: the started (a)
// and resumed (b) counters, whether ON_PAUSE (c) and ON_STOP (d) were sent, its registry (f) and
// the shared instance (i).
package androidx.lifecycle;

public final class f0_2 implements LifecycleOwner {
    public static final f0_2 i = new f0_2();

    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final LifecycleRegistry f = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return f;
    }
}
