// Stand-in for kotlinx-coroutines-android's main-dispatcher factory (not public API): it builds the
// main dispatcher with the public Handler.asCoroutineDispatcher() on the main looper.
package nm;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class a_2 implements MainDispatcherFactory {

    @Override
    public MainCoroutineDispatcher createDispatcher(List<? extends MainDispatcherFactory> allFactories) {
        return HandlerDispatcherKt.from(new Handler(Looper.getMainLooper()));
    }

    @Override
    public int getLoadPriority() {
        return 0;
    }

    @Override
    public String hintOnError() {
        return null;
    }
}
