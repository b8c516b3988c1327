// Stand-in for kotlinx.serialization's JsonConfiguration as the shrunk Json reads it: whether
// polymorphic values are written as arrays (i) and the class discriminator's name (j).
package an;

public final class f_2 {
    public final boolean i;
    public final String j;

    public f_2(boolean useArrayPolymorphism, String classDiscriminator) {
        this.i = useArrayPolymorphism;
        this.j = classDiscriminator;
    }
}
