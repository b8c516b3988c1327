// Stand-in for a library internal that the app's runnables only hand to g_2$a.
package lk;

public class g_2 {
}
