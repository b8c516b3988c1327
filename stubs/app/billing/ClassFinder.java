// Stand-in for the Facebook SDK's class lookup by name: the class, or null when it is absent.
package app.billing;

public final class ClassFinder {
    private ClassFinder() {
    }

    public static Class<?> find(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
