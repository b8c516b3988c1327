/*
 * Wraps a two-argument function as a java.util.Comparator, so a function returning a number can be
 * handed to sorting APIs.
 */
package app.sort.listeners;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    // Selects which of the shared comparison lambdas this instance stands for
    public final int kind;
    public final Function2 function;

    public ComparatorAdapter(Function2 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both branches do the same thing: the Number returned is converted with intValue(), and a
        // non-Number result throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
            default:
                return ((Number) this.function.invoke(obj, obj2)).intValue();
        }
    }
}
