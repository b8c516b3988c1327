// Stand-in for a shrunk library's view component: it keeps the factory that makes it.
package components;

import factory.ComponentFactory;

public final class ViewComponent {
    public final ComponentFactory factory;

    public ViewComponent(ComponentFactory factory) {
        this.factory = factory;
    }
}
