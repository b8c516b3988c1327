package app.callbacks;

import functions.ValueSupplier;

public final class FieldProvider implements ValueSupplier {
    public final PlayerInternals internals;

    @Override
    public final Object get() {
        // Reads the field on every call, so it returns whatever it holds at that moment.
        return this.internals.suppliedValue;
    }

    public FieldProvider(PlayerInternals internals) {
        this.internals = internals;
    }
}
