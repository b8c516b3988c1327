// Stand-in for the shrunk hash helper R8 outlined from media3's hashCode methods: adds the string's
// hash to the running value and multiplies by the factor.
package strings;

public final class StringFormatter {
    private StringFormatter() {
    }

    public static int combineHash(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
