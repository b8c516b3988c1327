// Stand-in for a shrunk kotlinx.coroutines flow type that pm.g_2 wraps; the app names it only as a type.
package kotlinx.coroutines.flow;

public interface i_2<T> {
}
