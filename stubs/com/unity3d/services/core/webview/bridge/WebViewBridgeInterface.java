// Stand-in for Unity Ads' web view bridge: the invocation the app hands a posted web message to.
package com.unity3d.services.core.webview.bridge;

import android.net.Uri;
import android.webkit.WebView;

public interface WebViewBridgeInterface {
    void onHandleInvocation(WebView webView, Object messageData, Uri uri, boolean isMainFrame, Object messagePort);
}
