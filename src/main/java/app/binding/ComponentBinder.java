/*
 * Hands the view factory to a new ViewComponent and the adapter factory to a new AdapterComponent
 * during construction; the binder itself keeps no fields.
 */
package app.binding;

import java.util.HashMap;

import components.AdapterComponent;
import components.ViewComponent;

import factory.ComponentFactory;

public final class ComponentBinder {

    public ComponentBinder(ComponentFactory viewInstantiator, ComponentFactory adapterFactory) {
        new HashMap<>();
        new ViewComponent(viewInstantiator);
        new AdapterComponent(adapterFactory);
    }

}
