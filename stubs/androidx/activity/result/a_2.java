// Stand-in for androidx.activity's ActivityResultCallback under its shrunk name: a(result).
package androidx.activity.result;

public interface a_2 {
    void a(Object result);
}
