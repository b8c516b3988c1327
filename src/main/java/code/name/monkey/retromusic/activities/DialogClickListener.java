package code.name.monkey.retromusic.activities;

import android.app.Dialog;
import android.view.View;

/** A dialog's button: kind 2 is its cancel, which closes the dialog. */
public final class DialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            dialog.dismiss();
        }
    }
}
