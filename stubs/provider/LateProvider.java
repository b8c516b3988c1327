// Stand-in for Firebase components' OptionalProvider: the provider it delegates to (EMPTY until one
// is provided) and the handler waiting for it.
package provider;

import inject.LateValue;
import inject.ValueSource;

public class LateProvider {
    public static final ValueSource EMPTY = () -> null;

    public ValueSource delegate = EMPTY;
    public LateValue.Handler pendingHandler = source -> { };
}
