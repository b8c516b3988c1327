// Stand-in for Firebase's holder of a deferred component (not served): keeps the component once it arrives.
package interop;

import java.util.concurrent.atomic.AtomicReference;

import primary.PrimaryComponent;

public final class PrimaryHolder {
    public final AtomicReference<PrimaryComponent> reference = new AtomicReference<>();
}
