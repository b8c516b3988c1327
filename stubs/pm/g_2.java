// Stand-in for kotlinx.coroutines' internal operator flow: it holds the flow it runs on and its context.
package pm;

import kotlinx.coroutines.flow.i_2;

public final class g_2<T> {
    public final i_2<T> flow;
    public final Object context;

    public g_2(i_2<T> flow, Object context) {
        this.flow = flow;
        this.context = context;
    }
}
