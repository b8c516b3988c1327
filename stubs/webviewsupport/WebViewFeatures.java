// Stand-in for the WebView support library's WebViewFeatureInternal: the features the app's
// WebView helpers check, and the error for a missing one.
package webviewsupport;

public final class WebViewFeatures {
    public static final BaseFeature.Variant DEFAULT_FEATURE = new BaseFeature.Variant("VISUAL_STATE_CALLBACK");
    public static final BaseFeature.Variant WEB_MESSAGE_LISTENER = new BaseFeature.Variant("WEB_MESSAGE_LISTENER");

    private WebViewFeatures() {
    }

    public static UnsupportedOperationException unsupportedException() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
