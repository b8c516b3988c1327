// Stand-in for a library internal that the app's runnables only cast to.
package j4;

public final class o_2 {
}
