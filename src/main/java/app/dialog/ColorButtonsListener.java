/*
 * Once an AlertDialog is shown, tints its positive, negative and neutral buttons with
 * AppHelpers.tintPlainButton. The work is done in onShow because AlertDialog.getButton only
 * returns buttons after the dialog has been created.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.support.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

public final class ColorButtonsListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;

    public ColorButtonsListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(alertDialog, "$this_colorButtons");
        // -1, -2 and -3 are the AlertDialog constants BUTTON_POSITIVE, BUTTON_NEGATIVE and
        // BUTTON_NEUTRAL.
        Button positiveButton = alertDialog.getButton(-1);
        // checkNotNullExpressionValue throws if the button is null, so a missing button stops the
        // remaining tints.
        Intrinsics.checkNotNullExpressionValue(positiveButton, "getButton(AlertDialog.BUTTON_POSITIVE)");
        AppHelpers.tintPlainButton(positiveButton);
        Button negativeButton = alertDialog.getButton(-2);
        Intrinsics.checkNotNullExpressionValue(negativeButton, "getButton(AlertDialog.BUTTON_NEGATIVE)");
        AppHelpers.tintPlainButton(negativeButton);
        Button neutralButton = alertDialog.getButton(-3);
        Intrinsics.checkNotNullExpressionValue(neutralButton, "getButton(AlertDialog.BUTTON_NEUTRAL)");
        AppHelpers.tintPlainButton(neutralButton);
    }
}
