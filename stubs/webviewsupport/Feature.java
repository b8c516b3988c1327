// Stand-in for the WebView support library's conditionally supported feature: its public name and
// whether this device supports it.
package webviewsupport;

public interface Feature {
    String getName();

    boolean isSupported();
}
