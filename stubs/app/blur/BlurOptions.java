// Stand-in for the blur library's options (not served): blur radius, down-sampling factor and output size.
package app.blur;

public final class BlurOptions {
    public int width;
    public int height;
    public int radius = 25;
    public int sampling = 1;
}
