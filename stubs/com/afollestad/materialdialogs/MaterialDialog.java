// Stand-in for material-dialogs' MaterialDialog (com.afollestad.materialdialogs), which is not served:
// the dialog a colour chooser hands to its callback together with the picked colour.
package com.afollestad.materialdialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog {
    public MaterialDialog(Context context) {
        super(context);
    }
}
