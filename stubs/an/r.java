// Stand-in for kotlinx.serialization's sealed JsonPrimitive: a JSON value written as one literal;
// a() is its content.
package an;

public abstract class r {
    public abstract String a();
}
