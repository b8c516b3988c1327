// Stand-in for the Vungle SDK's view impression tracker (a shrunk internal): only its listener,
// told when a watched view has come into sight.
package impression;

import android.view.View;

public final class ViewImpressionTracker {
    private ViewImpressionTracker() {
    }

    public interface Listener {
        void onImpression(View view);
    }
}
