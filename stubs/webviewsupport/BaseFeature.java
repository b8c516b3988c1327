// Stand-in for the WebView support library's ApiFeature: every feature registers itself in VALUES;
// a feature is supported only when the WebView provider says so, and no provider is present here.
package webviewsupport;

import java.util.HashSet;
import java.util.Set;

public class BaseFeature implements Feature {
    public static final Set<Feature> VALUES = new HashSet<>();

    private final String name;

    public BaseFeature(String name) {
        this.name = name;
        VALUES.add(this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isSupported() {
        return isSupportedByWebView();
    }

    /** No WebView support-library provider answers, so no feature is supported by the WebView. */
    public boolean isSupportedByWebView() {
        return false;
    }

    /** A feature that needs no particular platform version. */
    public static class Variant extends BaseFeature {
        public Variant(String name) {
            super(name);
        }
    }
}
