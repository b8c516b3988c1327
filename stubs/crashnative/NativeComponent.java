// Stand-in for Crashlytics' native crash component (not served).
package crashnative;

public interface NativeComponent {
}
