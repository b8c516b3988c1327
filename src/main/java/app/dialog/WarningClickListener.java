package app.dialog;

import android.app.Dialog;
import android.view.View;

import functions.Callback;
import runtime.Intrinsics;

public final class WarningClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final Callback onAccept;

    public WarningClickListener(Dialog dialog, Callback callback) {
        this.dialog = dialog;
        this.onAccept = callback;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Callback onAccept = this.onAccept;
        Intrinsics.checkNotNullParameter(dialog, "$mWarningDialog");
        Intrinsics.checkNotNullParameter(onAccept, "$showAds");
        // The dialog closes before onAccept runs; here the callback is required and checked
        // non-null.
        dialog.dismiss();
        onAccept.invoke();
    }
}
