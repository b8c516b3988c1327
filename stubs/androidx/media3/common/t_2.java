// Stand-in for media3's TrackGroup as the shrunk app reads it: its length (a) and formats (c),
// and the Creator (e) that rebuilds one from a Bundle.
package androidx.media3.common;

import android.os.Bundle;

import java.util.ArrayList;

public final class t_2 implements d_2 {
    public static final d_2.a_2 e = bundle -> {
        ArrayList<Bundle> formats = bundle.getParcelableArrayList("0");
        ArrayList<h_2> list = new ArrayList<>();
        if (formats != null) {
            for (Bundle format : formats) {
                list.add(new h_2(format.getString("sampleMimeType")));
            }
        }
        return new t_2(list.toArray(new h_2[0]));
    };

    public final int a;
    public final h_2[] c;

    public t_2(h_2... formats) {
        this.c = formats;
        this.a = formats.length;
    }
}
