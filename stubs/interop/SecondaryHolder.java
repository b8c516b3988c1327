// Stand-in for Firebase's holder of a second deferred component (not served): keeps the component once it arrives.
package interop;

import java.util.concurrent.atomic.AtomicReference;

import secondary.SecondaryComponent;

public final class SecondaryHolder {
    public final AtomicReference<SecondaryComponent> reference = new AtomicReference<>();
}
