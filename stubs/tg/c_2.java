// Stand-in for Firebase Crashlytics' stack trace trimming strategy: the interface a trimmer implements.
package tg;

public interface c_2 {
    StackTraceElement[] b(StackTraceElement[] stackTrace);
}
