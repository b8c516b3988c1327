/*
 * Closes the video info bottom sheet, then shares the video at the captured path through
 * MediaHelper, using the activity stored at construction.
 */
package app.listeners3;

import android.app.Dialog;
import android.view.View;

import app.dialog.MediaHelper;
import code.name.monkey.retromusic.activities.PreviewActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShareDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final PreviewActivity activity;
    public final String path;

    public ShareDialogClickListener(BottomSheetDialog dialog, PreviewActivity activity, String path) {
        this.dialog = dialog;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(View v) {
        // Dismissed first so the sheet is already closed when sharing starts.
        dialog.dismiss();
        MediaHelper.shareVideo(activity, path);
    }
}
