/*
 * Sets AdsUtils.bannerLoaded to true each time the observed lifecycle reaches ON_STOP and ignores
 * every other event.
 */
package ads2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class StopLifecycleObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            AdsUtils.bannerLoaded = true;
        }
    }
}
