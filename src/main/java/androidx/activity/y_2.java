/*
 * Adapts a Kotlin Function0 to the platform OnBackInvokedCallback: each back invocation
 * null-checks the stored function and then calls it, so back handling is whatever that function
 * does.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class y_2 implements OnBackInvokedCallback {
    public final Function0 a;

    public y_2(Function0 function0) {
        this.a = function0;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        Function0 onBackInvoked = this.a;
        Intrinsics.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
        onBackInvoked.invoke();
    }
}
