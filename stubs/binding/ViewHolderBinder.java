// Stand-in for Room's query-interceptor database, which the app only casts to and checks.
package binding;

public class ViewHolderBinder {
}
