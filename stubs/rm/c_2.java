// Stand-in for a node of kotlinx.coroutines' internal concurrent linked list: its atomic link to the next node.
package rm;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class c_2 {
    /** Atomic access to a node's link: the next node, a closed marker, or null at the tail. */
    public static final AtomicReferenceFieldUpdater<c_2, Object> a =
            AtomicReferenceFieldUpdater.newUpdater(c_2.class, Object.class, "next");

    private volatile Object next;
}
