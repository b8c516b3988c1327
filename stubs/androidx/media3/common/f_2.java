// Stand-in for the shrunk media3 value a player listener event hands on (X); it carries nothing.
package androidx.media3.common;

public final class f_2 {
}
