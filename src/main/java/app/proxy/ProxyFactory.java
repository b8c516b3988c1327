/*
 * Creates single-interface dynamic proxies whose calls are forwarded by reflection to a delegate
 * that may live in another class loader. Each call is re-resolved in the delegate's loader, and
 * the delegate's exceptions propagate unwrapped.
 */
package app.proxy;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import listener.ListenerWrapper;

public final class ProxyFactory {

    @Nullable
    public static <T> T createProxy(@NonNull Class<T> iface, @Nullable InvocationHandler handler) {
        // A null handler yields null rather than a proxy.
        if (handler == null) return null;

        return iface.cast(
                Proxy.newProxyInstance(ProxyFactory.class.getClassLoader(), new Class[]{iface}, handler)
        );
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public static final class DelegatingInvocationHandler implements InvocationHandler {

        public final Object delegate;

        public DelegatingInvocationHandler(@NonNull ListenerWrapper delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) {
            try {
                ClassLoader loader = delegate.getClass().getClassLoader();
                try {
                    // Resolving the interface by name in the delegate's loader matches a
                    // same-named type from another loader. getDeclaredMethod finds only methods
                    // declared directly on it.
                    Class<?> declaringClass = Class.forName(method.getDeclaringClass().getName(), true, loader);

                    Class<?>[] paramTypes = method.getParameterTypes();
                    Method delegateMethod = declaringClass.getDeclaredMethod(method.getName(), paramTypes);
                    return delegateMethod.invoke(delegate, args);
                } catch (InvocationTargetException e) {
                    // Unwraps the exception so callers see the delegate's own exception.
                    throw e.getTargetException();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Reflection failed for method " + method, e);
                }
            } catch (Throwable failure) {
                throw rethrow(failure);
            }
        }

        /**
         * Throws any Throwable unchecked through a type-variable cast and never returns; the
         * return type only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

}
