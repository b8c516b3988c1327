/*
 * Deletes a video once the user confirms in the bottom sheet. On Android R and later it builds a
 * MediaStore delete request for the video's content URI and starts it for result with request code
 * 321; no refresh or toast happens on that path. On older versions it deletes the file at the
 * video's path directly, rescans that path, runs the refresh callback on success and reports the
 * outcome with a toast.
 */
package app.listeners3;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.model.Video;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lutech.musicplayer.R;

import java.io.File;
import java.util.List;

import app.AppUtils;
import app.dialog.ContextExtensionsKt;
import kotlin.jvm.functions.Function0;
import utils.VideoUtils;
import app.version.AndroidVersion;

public final class VideoDeleteConfirmListener implements View.OnClickListener {

    public final Video video;

    public final MainActivity mainActivity;

    public final Dialog dialog;

    public final Function0 isUpdateData;

    public VideoDeleteConfirmListener(BottomSheetDialog bottomSheetDialog, MainActivity mainActivity, Video video, Function0 isUpdateData) {
        this.video = video;
        this.mainActivity = mainActivity;
        this.dialog = bottomSheetDialog;
        this.isUpdateData = isUpdateData;
    }

    @Override
    public final void onClick(View view) {
        Video video = this.video;
        MainActivity mainActivity = this.mainActivity;
        Dialog dialog = this.dialog;
        Function0 isUpdateData = this.isUpdateData;
        File file = new File(video.getData());
        if (AndroidVersion.isAtLeastR()) {
            // The user has to confirm the deletion through a MediaStore request
            List list = AppUtils.singletonListOf(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    String.valueOf(video.getId())));
            PendingIntent intent = MediaStore.createDeleteRequest(mainActivity.getContentResolver(), list);
            try {
                mainActivity.startIntentSenderForResult(intent.getIntentSender(), 321, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                // A failure to launch the request is rethrown unchecked, so the sheet stays open
                // in that case.
                throw new RuntimeException(e);
            }
            dialog.dismiss();
            return;
        }
        // If the file is missing, the code falls through with no action: the sheet stays open and
        // neither the callback nor a toast runs.
        if (file.exists()) {
            boolean zDelete = file.delete();
            dialog.dismiss();
            if (!zDelete) {
                String string = mainActivity.getString(R.string.txt_some_thing_error_delete);
                ContextExtensionsKt.showToast(mainActivity, 0, string);
                return;
            }
            VideoUtils.scanFile(mainActivity, video.getData());
            isUpdateData.invoke();
            String string2 = mainActivity.getString(R.string.txt_delete_successfully);
            ContextExtensionsKt.showToast(mainActivity, 0, string2);
        }
    }
}
