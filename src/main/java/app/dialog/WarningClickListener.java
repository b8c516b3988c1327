package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WarningClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final Function0 onAccept;

    public WarningClickListener(Dialog dialog, Function0 callback) {
        this.dialog = dialog;
        this.onAccept = callback;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Function0 onAccept = this.onAccept;
        Intrinsics.checkNotNullParameter(dialog, "$mWarningDialog");
        Intrinsics.checkNotNullParameter(onAccept, "$showAds");
        // The dialog closes before onAccept runs; here the callback is required and checked
        // non-null.
        dialog.dismiss();
        onAccept.invoke();
    }
}
