// Stand-in for an SDK internal that the app's runnables cast to; it does nothing here.
package app.runnables;

public class DispatchTarget {
}
