/*
 * Supplier that reads the internals' suppliedValue on each get, so it returns the field's current
 * value rather than one captured at construction.
 */
package app.callbacks;

import com.google.common.base.Supplier;

public final class FieldProvider implements Supplier {
    public final PlayerInternals internals;

    @Override
    public final Object get() {
        return this.internals.suppliedValue;
    }

    public FieldProvider(PlayerInternals internals) {
        this.internals = internals;
    }
}
