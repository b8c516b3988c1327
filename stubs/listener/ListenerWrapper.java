// Stand-in for the WebView support library's boundary-side listener wrapper that the reflective
// invocation handler delegates to; it has no members of its own.
package listener;

public interface ListenerWrapper {
}
