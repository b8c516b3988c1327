// Stand-in for the WebView support library's glue to the WebView provider: its factory hands out
// the provider side of a WebView. No provider is present here, so FACTORY is never reached
// (features report unsupported first).
package webviewsupport;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewGlue {
    private WebViewGlue() {
    }

    public interface Factory {
        WebViewProviderBoundaryInterface createWebView(WebView webView);
    }

    public static final class Holder {
        public static final Factory FACTORY = webView -> {
            throw WebViewFeatures.unsupportedException();
        };

        private Holder() {
        }
    }
}
