/*
 * Closes the video options bottom sheet and opens PreviewActivity for the chosen video, passing
 * its file path in the "PATH" extra. The launch goes through MainActivity.openScreen with code 6
 * rather than through startActivity directly.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.PreviewActivity;
import code.name.monkey.retromusic.model.Video;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class VideoPreviewClickListener implements View.OnClickListener {

    /**
     * Options sheet the click came from; it is typed as Dialog, but the constructor only accepts a
     * BottomSheetDialog.
     */
    public final Dialog dialog;

    public final MainActivity mainActivity;

    public final Video video;

    public VideoPreviewClickListener(BottomSheetDialog bottomSheetDialog, MainActivity mainActivity, Video video) {
        this.dialog = bottomSheetDialog;
        this.mainActivity = mainActivity;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainActivity mainActivity = this.mainActivity;
        Video video = this.video;
        dialog.dismiss();
        Intent intent = new Intent(mainActivity, PreviewActivity.class);
        intent.putExtra("PATH", video.getData());
        MainActivity.openScreen(mainActivity, intent, 6);
    }
}
