package app.webview;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import app.proxy.ProxyFactory;
import listener.ListenerWrapper;
import webviewsupport.WebViewFeatures;
import webviewsupport.WebViewGlue;

/// Helpers for WebView functionality that is reached through the support library boundary.
public final class WebViewHelper {

    public static final int DEFAULT_FLAG = 0;

    static {
        Uri.parse("*");
        Uri.parse("");
    }

    /// Registers {@code listener} for messages posted from JavaScript in frames whose origin
    /// matches one of {@code allowedOriginRules}.
    ///
    /// @throws RuntimeException if the web message listener feature is not supported.
    public static void addWebMessageListener(@NonNull WebView webView,
                                             @NonNull String scriptToInject, @NonNull Set<String> allowedOriginRules,
                                             @NonNull MessageListener listener) {
        // The feature check runs before the boundary object is created, so an unsupported WebView
        // fails here without touching the provider.
        if (!WebViewFeatures.WEB_MESSAGE_LISTENER.isSupportedByWebView()) {
            throw WebViewFeatures.unsupportedException();
        }
        WebViewProviderBoundaryInterface providerBoundaryInterface = WebViewGlue.Holder.FACTORY.
                createWebView(webView);
        // The origin rules are flattened to an array, with no particular order guaranteed from the
        // Set. The listener is wrapped and handed over behind an InvocationHandler so that it can
        // be called across the library boundary.
        providerBoundaryInterface.addWebMessageListener(scriptToInject,
                allowedOriginRules.toArray(new String[0]), new ProxyFactory.DelegatingInvocationHandler(
                        new ListenerWrapper(listener)));
    }

    /**
     * Gets the WebView's package information through the hidden WebViewFactory class.
     * Any failure of the reflective lookup is rethrown unchanged.
     *
     * @return the current WebView's package info.
     */
    @SuppressLint("PrivateApi")
    public static PackageInfo getWebViewPackageInfo() {
        try {
            // This class is hidden from the public SDK, so it is reached by name. That is why the
            // method carries the PrivateApi suppression.
            Class<?> webViewFactoryClass = Class.forName("android.webkit.WebViewFactory");
            Method method = webViewFactoryClass.getMethod("getLoadedPackageInfo");
            // The method is static, so the receiver is null. A null result passes through the cast
            // and is returned as null.
            return (PackageInfo) method.invoke(null);
        } catch (Throwable t) {
            // sneakyThrow never returns. The throw keyword only tells the compiler that control
            // ends here. Reflective failures surface as they are: a failure inside
            // getLoadedPackageInfo arrives wrapped in InvocationTargetException.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at runtime. Any Throwable, checked or not,
        // propagates without being declared.
        throw (T) thrown;
    }

    /// Listener to be invoked when the JavaScript posts a message via postMessage.
    public interface MessageListener {
        /// Called when a message from a matching frame is received.
        ///
        /// @param view The Android WebView owning this message listener.
        /// @param message The message sent from script within the document.
        /// @param sourceOrigin the origin of the document sending this message.
        /// @param isMainFrame Whether {@code sourceOrigin} is from the main frame.
        /// @param replyProxy the object to reply back with.
        void onPostMessage(@NonNull WebView view, @NonNull WebMessageData message,
                           @NonNull Uri sourceOrigin, boolean isMainFrame,
                           @NonNull WebMessagePort replyProxy);

    }

    public interface CompletionListener {
        /// Specifies the callback to be executed upon completion of an asynchronous operation.
        void onComplete();
    }
}
