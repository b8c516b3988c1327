// Stand-in for the shrunk result registry that androidx.activity's ComponentActivity makes for itself.
package androidx.activity;

public class ComponentActivity$a extends androidx.activity.result.f_2 {
}
