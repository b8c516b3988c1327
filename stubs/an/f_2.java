// Stand-in for kotlinx.serialization's JsonConfiguration as the shrunk Json reads it: whether
// polymorphic values are written as arrays (i) and the class discriminator's name (j), beside the
// other settings the copied Json builder (app/util3/MiscUtils.kt) hands over.
package an;

/**
 * Keeps each setting in a final field; the two-argument constructor takes only array polymorphism
 * (i) and the discriminator (j), turning explicit nulls on, indenting four spaces and leaving the
 * other flags off.
 */
public final class f_2 {
    public final boolean i;
    public final String j;
    public final boolean encodeDefaultValues;
    public final boolean explicitNulls;
    public final boolean escapeSpecialCharacters;
    public final boolean erasureConverter;
    public final boolean prettyPrint;
    public final boolean ignoreUnknownKeys;
    public final String indent;
    public final boolean coerceInputValues;
    public final boolean allowSpecialFloatingPointValues;
    public final boolean unescapedKeys;

    public f_2(boolean useArrayPolymorphism, String classDiscriminator) {
        this(false, true, false, false, false, false, "    ", false, useArrayPolymorphism, classDiscriminator, false, false);
    }

    public f_2(boolean encodeDefaultValues, boolean explicitNulls, boolean escapeSpecialCharacters,
            boolean erasureConverter, boolean prettyPrint, boolean ignoreUnknownKeys, String indent,
            boolean coerceInputValues, boolean useArrayPolymorphism, String classDiscriminator,
            boolean allowSpecialFloatingPointValues, boolean unescapedKeys) {
        this.encodeDefaultValues = encodeDefaultValues;
        this.explicitNulls = explicitNulls;
        this.escapeSpecialCharacters = escapeSpecialCharacters;
        this.erasureConverter = erasureConverter;
        this.prettyPrint = prettyPrint;
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.indent = indent;
        this.coerceInputValues = coerceInputValues;
        this.i = useArrayPolymorphism;
        this.j = classDiscriminator;
        this.allowSpecialFloatingPointValues = allowSpecialFloatingPointValues;
        this.unescapedKeys = unescapedKeys;
    }
}
