// Stand-in for media3's Format as the shrunk app reads it: label (b), language (c), role flags (e),
// bitrate (h) and sample MIME type (l).
package androidx.media3.common;

public final class h_2 {
    public String b;
    public String c;
    public int e;
    public int h = -1;
    public String l;

    public h_2(String sampleMimeType) {
        this.l = sampleMimeType;
    }
}
