// Stand-in for Crashlytics' holder of its native component (not served): keeps the component once it arrives.
package crashnative;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentHolder {
    public final AtomicReference<NativeComponent> componentRef = new AtomicReference<>();
}
