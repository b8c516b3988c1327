/*
 * Opens a delete-confirmation bottom sheet for one video in place of the options dialog it was
 * attached to. A click closes that dialog and inflates the delete layout through AdsUtils. It then
 * fills in a Glide thumbnail loaded from the video's path, the title, and a line with the size and
 * last-modified date joined by a bullet. The cancel button goes to HomeClickDispatcher with type
 * 2. The delete button goes to VideoDeleteConfirmListener, which gets the new sheet, the activity,
 * the video and the refresh callback.
 */
package app.listeners3;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.model.Video;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lutech.musicplayer.R;

import ads2.AdsUtils;
import app.dialog.MediaHelper;
import app.listeners2.HomeClickDispatcher;
import kotlin.jvm.functions.Function0;

public final class VideoDeleteClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public final MainActivity mainActivity;

    public final Video video;

    /**
     * Refresh callback handed on to the confirm step, which runs it only after a direct file
     * delete succeeds.
     */
    public final Function0 isUpdateData;

    public VideoDeleteClickListener(BottomSheetDialog bottomSheetDialog, MainActivity mainActivity, Video video, Function0 isUpdateData) {
        this.dialog = bottomSheetDialog;
        this.mainActivity = mainActivity;
        this.video = video;
        this.isUpdateData = isUpdateData;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        MainActivity mainActivity = this.mainActivity;
        Video video = this.video;
        Function0 isUpdateData = this.isUpdateData;
        dialog.dismiss();
        BottomSheetDialog bottomSheetDialogCreateBottomSheetDialog = AdsUtils.createBottomSheetDialog(mainActivity, R.layout.layout_dialog_delete_video);
        // The views are cast without null checks, so the layout must contain imgVideo, tvName,
        // tvInfo, btnCancel and btnDeleteForever.
        ImageView imageView = (ImageView) bottomSheetDialogCreateBottomSheetDialog.findViewById(R.id.imgVideo);
        Glide.with(mainActivity).load(video.getData()).placeholder(R.drawable.ic_music).centerCrop().into(imageView);
        TextView textView = (TextView) bottomSheetDialogCreateBottomSheetDialog.findViewById(R.id.tvName);
        textView.setText(video.getTitle());
        TextView textView2 = (TextView) bottomSheetDialogCreateBottomSheetDialog.findViewById(R.id.tvInfo);
        textView2.setText(MediaHelper.formatFileSizeMb(video.getData()) + " • " + MediaHelper.formatLastModified(video.getData()));
        TextView textView3 = (TextView) bottomSheetDialogCreateBottomSheetDialog.findViewById(R.id.btnCancel);
        textView3.setOnClickListener(new HomeClickDispatcher(bottomSheetDialogCreateBottomSheetDialog, 2));
        TextView textView4 = (TextView) bottomSheetDialogCreateBottomSheetDialog.findViewById(R.id.btnDeleteForever);
        textView4.setOnClickListener(new VideoDeleteConfirmListener(bottomSheetDialogCreateBottomSheetDialog, mainActivity, video, isUpdateData));
        bottomSheetDialogCreateBottomSheetDialog.show();
    }
}
