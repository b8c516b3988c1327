// Stand-in for media3's DefaultMediaSourceFactory as the shrunk code reaches into it: a_2 is its
// delegate loader with the data source factory (a) and extractors factory (b) it builds
// progressive sources from; b_2 is its (private) extractor for subtitles no parser reads: a text
// track of unknown type whose input is skipped.
package androidx.media3.exoplayer.source;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.datasource.DataSource;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import java.io.IOException;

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

    public static final class b_2 implements Extractor {
        private final Format format;

        public b_2(Format format) {
            this.format = format;
        }

        @Override
        public boolean sniff(ExtractorInput input) {
            return true;
        }

        /** One text track of unknown type, whose codecs name the format's MIME type; no seeking. */
        @Override
        public void init(ExtractorOutput output) {
            TrackOutput trackOutput = output.track(0, C.TRACK_TYPE_TEXT);
            output.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
            output.endTracks();
            trackOutput.format(format.buildUpon().setSampleMimeType(MimeTypes.TEXT_UNKNOWN)
                    .setCodecs(format.sampleMimeType).build());
        }

        /** Skips the input to its end. */
        @Override
        public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
            int skipped = input.skip(Integer.MAX_VALUE);
            return skipped == C.RESULT_END_OF_INPUT ? RESULT_END_OF_INPUT : RESULT_CONTINUE;
        }

        @Override
        public void seek(long position, long timeUs) {
        }

        @Override
        public void release() {
        }
    }
}
