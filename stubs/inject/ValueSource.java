// Stand-in for Firebase components' Provider under the name the late provider uses: the same
// stand-in as deferred.ValueProvider, which hands out a value.
package inject;

import deferred.ValueProvider;

public interface ValueSource extends ValueProvider {
}
