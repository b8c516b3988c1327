// Stand-in for the Facebook SDK's suggested-events click handler: the ids it has handled and its
// prediction result processing, which records nothing here.
package suggestions;

import java.util.HashSet;

public final class ClickHandler {
    public static final HashSet<String> handledIds = new HashSet<>();
    public static final Companion Companion = new Companion();

    private ClickHandler() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void processResult(String queriedEvent, String buttonText, float[] dense) {
        }
    }
}
