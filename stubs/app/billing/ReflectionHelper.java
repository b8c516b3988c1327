// Stand-in for the Facebook SDK's reflection helper: calls a public method of a class found by
// name; null when the class or method is absent or the call throws.
package app.billing;

import android.content.Context;

import java.lang.reflect.Method;

public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Object invoke(Context context, String className, String methodName, Object target, Object[] args) {
        Class<?> type = ClassFinder.find(className);
        if (type == null) {
            return null;
        }
        for (Method method : type.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == args.length) {
                try {
                    return method.invoke(target, args);
                } catch (ReflectiveOperationException | IllegalArgumentException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
