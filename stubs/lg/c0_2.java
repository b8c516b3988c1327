// Stand-in for Firebase Crashlytics' session report coordinator, which the app only holds.
package lg;

public class c0_2 {
}
