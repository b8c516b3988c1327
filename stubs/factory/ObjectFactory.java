// Stand-in for a shrunk library's object factory (Glide's pool factory type): it makes one object.
package factory;

public interface ObjectFactory {
    Object construct();
}
