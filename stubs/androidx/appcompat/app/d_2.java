// Stand-in for appcompat's AlertDialog under its shrunk name: an AlertDialog set up through appcompat's own alert parameters.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class d_2 extends AlertDialog {

    protected d_2(Context context) {
        super(context, 0);
    }

    /** Builds the dialog as AlertDialog.Builder.create() does: title, a list of items and a negative button. */
    public static d_2 create(Context context, CharSequence title, CharSequence[] items,
            DialogInterface.OnClickListener onItem, CharSequence negativeText,
            DialogInterface.OnClickListener onNegative) {
        d_2 dialog = new d_2(context);
        AlertController.AlertParams params = new AlertController.AlertParams(dialog.getContext());
        params.mTitle = title;
        params.mItems = items;
        params.mOnClickListener = onItem;
        params.mNegativeButtonText = negativeText;
        params.mNegativeButtonListener = onNegative;
        params.apply(dialog.mAlert);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
