// Stand-in for the WebView support library's web-message listener adapter, which the reflective
// invocation handler delegates to across the library boundary: it keeps the app's listener.
package listener;

public class ListenerWrapper {
    public final Object listener;

    public ListenerWrapper(Object listener) {
        this.listener = listener;
    }
}
