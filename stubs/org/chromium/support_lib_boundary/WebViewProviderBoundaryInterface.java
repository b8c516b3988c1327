// Stand-in for the WebView provider's boundary interface (served by the installed WebView APK):
// the one call the app's WebView helper makes.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewProviderBoundaryInterface {
    void addWebMessageListener(String jsObjectName, String[] allowedOriginRules, InvocationHandler listener);
}
