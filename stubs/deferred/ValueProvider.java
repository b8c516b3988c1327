// Stand-in for Firebase's component provider (not served): hands out the value it holds.
package deferred;

public interface ValueProvider {
    Object get();
}
