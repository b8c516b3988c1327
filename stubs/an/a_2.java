// Stand-in for kotlinx.serialization's sealed Json class: its configuration and serializers module.
package an;

public abstract class a_2 {
    public final f_2 configuration;
    public final x9.c_2 module;

    protected a_2(f_2 configuration, x9.c_2 module) {
        this.configuration = configuration;
        this.module = module;
    }
}
