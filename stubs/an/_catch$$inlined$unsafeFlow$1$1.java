// Stand-in for the flow kotlinx.coroutines' catch operator makes: it holds the flow it was made from.
package an;

import kotlinx.coroutines.flow.Flow;

public final class _catch$$inlined$unsafeFlow$1$1 {
    public final Flow<?> upstream;

    public _catch$$inlined$unsafeFlow$1$1(Flow<?> upstream) {
        this.upstream = upstream;
    }
}
