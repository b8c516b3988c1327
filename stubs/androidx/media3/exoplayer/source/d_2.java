// Stand-in for media3's DefaultMediaSourceFactory as the shrunk code reaches into it: a_2 is its
// delegate loader with the data source factory (a) and extractors factory (b) it builds
// progressive sources from.
package androidx.media3.exoplayer.source;

import androidx.media3.datasource.DataSource;
import androidx.media3.extractor.ExtractorsFactory;

public final class d_2 {
    private d_2() {
    }

    public static final class a_2 {
        public final DataSource.Factory a;
        public final ExtractorsFactory b;

        public a_2(DataSource.Factory a, ExtractorsFactory b) {
            this.a = a;
            this.b = b;
        }
    }
}
