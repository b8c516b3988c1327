// Stand-in for the bullhead equalizer library's settings model: a band levels, b preset, c reverb preset, d bass strength, g-j the effect switches.
package com.bullhead.equalizer;

public class EqualizerModel {
    public int[] a;
    public int b;
    public short c;
    public short d;
    public short e;
    public short f;
    public boolean g;
    public boolean h;
    public boolean i;
    public boolean j;
}
