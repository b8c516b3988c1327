/*
 * Handles a button press in an Android dialog by picking one of three actions from the type code
 * fixed at construction, and casting the owner to the class that action needs. Type 0 copies a
 * crash screen's error details to the clipboard. Type 1 passes the press to a user info fragment.
 * Every other type hands it, with a JavaScript result, to a helper. An owner that does not match
 * the type fails with a ClassCastException on the first click.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.webkit.JsResult;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import code.name.monkey.retromusic.fragments.other.UserInfoFragment;

import com.inmobi.media.gb_2$h;
import com.lutech.musicplayer.R;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 and 1 reaches the default branch.
     */
    public final int type;
    public final Object owner;

    public DialogActionListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {

            case 0: {
                Object activity;
                activity = owner;
                {
                    DefaultErrorActivity defaultErrorActivity = (DefaultErrorActivity) activity;
                    String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(defaultErrorActivity, defaultErrorActivity.getIntent());
                    // When the clipboard service is unavailable, both the copy and the
                    // confirmation toast are skipped without any error.
                    ClipboardManager clipboardManager = (ClipboardManager) defaultErrorActivity.getSystemService("clipboard");
                    if (clipboardManager != null) {
                        String string = defaultErrorActivity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label);
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(string, errorInformation));
                        Toast.makeText(defaultErrorActivity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            }

            case 1: {
                UserInfoFragment fragment = (UserInfoFragment) owner;
                // The button index is forwarded unchanged so the fragment can tell which button
                // was pressed.
                UserInfoFragment.onDialogClick(fragment, which);
                return;
            }

            default: {
                JsResult result = (JsResult) owner;
                gb_2$h.c(result, dialog, which);
                return;
            }
        }
    }
}
