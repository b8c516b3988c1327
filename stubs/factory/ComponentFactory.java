// Stand-in for a shrunk library's component factory, which the component binder hands to its view
// and adapter components: it makes one component instance.
package factory;

public interface ComponentFactory {
    Object create();
}
