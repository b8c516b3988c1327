/*
 * Handles a tap on a video option inside a bottom sheet. It dismisses the sheet, then opens the
 * video's data through MediaHelper using the main activity.
 */
package app.listeners3;

import android.app.Dialog;
import android.view.View;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.model.Video;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.dialog.MediaHelper;

public final class VideoOptionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * The sheet is held as a plain Dialog because dismiss() is the only call made on it.
     */
    public final Dialog dialog;
    public final Video video;

    public VideoOptionClickListener(BottomSheetDialog bottomSheetDialog, MainActivity mainActivity, Video video) {
        this.dialog = bottomSheetDialog;
        this.activity = mainActivity;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed before the media is opened, so it is already closing when the
        // video's data is handed to MediaHelper.
        this.dialog.dismiss();
        MediaHelper.openMedia(this.activity, this.video.getData());
    }
}
