// Stand-in for media3's bundle list helper as the shrunk marshaller calls it: a list's items as a
// list of parcelables (each item must be one).
package bundle;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class BundleUtil {
    private BundleUtil() {
    }

    public static ArrayList<Parcelable> toParcelableList(List<?> list) {
        ArrayList<Parcelable> out = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                out.add((Parcelable) item);
            }
        }
        return out;
    }
}
