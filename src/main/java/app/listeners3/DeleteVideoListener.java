/*
 * Deletes the video at the given path when the confirm button of the bottom sheet is clicked. On
 * Android R and later it finds the video's MediaStore id and starts the system delete request with
 * request code 321, so the outcome reaches the activity's result handling. On older versions it
 * deletes the file directly, tells VideoUtils and shows a toast. On older versions nothing happens
 * if the file is missing, and the sheet stays open.
 */
package app.listeners3;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import app.AppUtils;
import app.dialog.ContextExtensionsKt;
import code.name.monkey.retromusic.activities.PreviewActivity;
import utils.VideoUtils;
import app.version.AndroidVersion;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lutech.musicplayer.R;

import java.io.File;
import java.util.List;

public final class DeleteVideoListener implements View.OnClickListener {
    public final String path;
    public final PreviewActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        String path = this.path;
        PreviewActivity activity = this.activity;
        Dialog this_apply = this.dialog;
        Intrinsics.checkNotNullParameter(path, "$path");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        File file = new File(path);
        if (AndroidVersion.isAtLeastR()) {
            // Scoped storage: look up the media id and ask the system to confirm the deletion
            Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // j stays 0 when the query returns null or no row matches _data, and no delete request
            // is made then. When several rows match, the last one read wins.
            long j = 0;
            // Looks up rows whose _data column equals the exact path, sorted by title.
            Cursor query = activity.getContentResolver().query(contentUri, new String[]{"_id"}, "_data=?", new String[]{path}, "title ASC");
            if (query != null) {
                while (query.moveToNext()) {
                    String string = query.getString(query.getColumnIndex("_id"));
                    Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(idIndex)");
                    j = Long.parseLong(string);
                }
                query.close();
            }
            if (j == 0) {
                this_apply.dismiss();
                ContextExtensionsKt.showToast(activity, 0, activity.getString(R.string.txt_some_thing_error_delete));
                return;
            }
            // For id 42 this gives the video content Uri with "/42" appended.
            Uri withAppendedPath = Uri.withAppendedPath(contentUri, String.valueOf(j));
            List uriList = AppUtils.singletonListOf(withAppendedPath);
            PendingIntent createDeleteRequest = MediaStore.createDeleteRequest(activity.getContentResolver(), uriList);
            Intrinsics.checkNotNullExpressionValue(createDeleteRequest, "createDeleteRequest(contentResolver, uriList)");
            try {
                // Only the system confirmation is started here; the deletion finishes later, in
                // the activity's result handling for code 321.
                activity.startIntentSenderForResult(createDeleteRequest.getIntentSender(), 321, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                // The checked exception is rethrown unchecked, so the sheet is not dismissed on
                // this path.
                throw new RuntimeException(e);
            }
            this_apply.dismiss();
        } else if (file.exists()) {
            // The sheet is dismissed whether or not the delete succeeds.
            boolean delete = file.delete();
            this_apply.dismiss();
            if (!delete) {
                String string2 = activity.getString(R.string.txt_some_thing_error_delete);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.txt_some_thing_error_delete)");
                ContextExtensionsKt.showToast(activity, 0, string2);
                return;
            }
            // VideoUtils is told only after a successful delete, before the success toast.
            VideoUtils.onFileDeleted(activity, path);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            String string3 = activity.getString(R.string.txt_delete_successfully);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.txt_delete_successfully)");
            ContextExtensionsKt.showToast(activity, 0, string3);
        }
    }

    /**
     * The parameter order is dialog, activity, path, not the order of the fields.
     */
    public DeleteVideoListener(BottomSheetDialog bottomSheetDialog, PreviewActivity previewActivity, String str) {
        this.path = str;
        this.activity = previewActivity;
        this.dialog = bottomSheetDialog;
    }
}
