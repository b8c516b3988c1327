// Stand-in for the transport runtime's synchronization guard: only its unit of guarded work.
package sync;

public interface SectionGuard {
    interface GuardedWork {
        Object execute();
    }
}
