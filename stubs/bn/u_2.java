// Stand-in for kotlinx.serialization's internal polymorphism validator: the settings a module's
// polymorphic registrations are checked against.
package bn;

public final class u_2 {
    public final boolean useArrayPolymorphism;
    public final String discriminator;

    public u_2(boolean useArrayPolymorphism, String discriminator) {
        this.useArrayPolymorphism = useArrayPolymorphism;
        this.discriminator = discriminator;
    }
}
