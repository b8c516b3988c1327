// Stand-in for kotlinx.coroutines' internal Segment: a numbered node of the segment list that can be removed.
package rm;

public abstract class p_2 extends c_2 {
    /** The segment's id; a segment made after this one has id c + 1. */
    public final long c;
    private volatile p_2 prev;

    protected p_2(long id, p_2 prev) {
        this.c = id;
        this.prev = prev;
    }

    /** True once this segment is removed; the subclass says when its work is all done. */
    public abstract boolean c();

    /** Unlinks this segment: its predecessor now links straight to its successor. */
    public void d() {
        p_2 before = prev;
        Object after = a.get(this);
        if (!(after instanceof p_2)) {
            return;
        }
        if (before != null) {
            a.compareAndSet(before, this, after);
        }
        ((p_2) after).prev = before;
    }
}
