// Stand-in for a shrunk library's adapter component: it keeps the factory that makes it.
package components;

import factory.ComponentFactory;

public final class AdapterComponent {
    public final ComponentFactory factory;

    public AdapterComponent(ComponentFactory factory) {
        this.factory = factory;
    }
}
