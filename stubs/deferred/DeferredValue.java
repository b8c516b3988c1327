// Stand-in for Firebase's deferred component (not served): a value that may arrive later, handed to its callback.
package deferred;

public interface DeferredValue {
    /** Told the provider once the value is there. */
    interface Callback {
        void onResult(ValueProvider provider);
    }
}
