/*
 * Handles a click whose action depends on mode. Mode 0 closes the current dialog and opens a
 * delete sheet for a video, with a thumbnail, name, size and date. Its delete button hands the
 * rest of the flow to DeleteVideoListener. Any other mode handles the rating dialog: it stores the
 * rating flag, opens the app's store page and then runs the optional callback.
 */
package app.listeners3;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ads2.AdsUtils;
import app.dialog.ContextExtensionsKt;
import app.dialog.MediaHelper;
import app.listeners.MultiActionClickListener;
import code.name.monkey.retromusic.activities.PreviewActivity;
import kotlin.jvm.functions.Function0;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lutech.musicplayer.R;

import java.io.File;

/**
 * One click handler shared by two dialogs. Mode picks the action, and data's type depends on it: a
 * file path for mode 0, or a Function0 (possibly null) for any other mode.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final Context context;
    public final Object data;

    public DialogClickListener(Dialog dialog, Context context, Object data, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.context = context;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Dialog this_apply2 = this.dialog;
                // Mode 0 needs the context to be a PreviewActivity, or this cast throws.
                PreviewActivity activity = (PreviewActivity) this.context;
                String path = (String) this.data;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(path, "$path");
                // The first dialog is dismissed before the delete sheet is built.
                this_apply2.dismiss();
                BottomSheetDialog createBottomSheetDialog = AdsUtils.createBottomSheetDialog(activity, R.layout.layout_dialog_delete_video);
                ImageView imageView = (ImageView) createBottomSheetDialog.findViewById(R.id.imgVideo);
                com.bumptech.glide.Glide.with(activity).load(path).placeholder(R.drawable.ic_music).centerCrop().into(imageView);
                TextView textView = (TextView) createBottomSheetDialog.findViewById(R.id.tvName);
                String name = new File(path).getName();
                Intrinsics.checkNotNullExpressionValue(name, "name");
                // Drops only the last extension: "clip.final.mp4" shows as "clip.final", and
                // "clip" stays "clip".
                textView.setText(kotlin.text.StringsKt.substringBeforeLast(name, ".", name));
                ((TextView) createBottomSheetDialog.findViewById(R.id.tvInfo)).setText(MediaHelper.formatFileSizeMb(path) + " \u2022 " + MediaHelper.formatLastModified(path));
                ((TextView) createBottomSheetDialog.findViewById(R.id.btnCancel)).setOnClickListener(new MultiActionClickListener(createBottomSheetDialog, 2));
                ((TextView) createBottomSheetDialog.findViewById(R.id.btnDeleteForever)).setOnClickListener(new DeleteVideoListener(createBottomSheetDialog, activity, path));
                // The sheet is shown only after both buttons have listeners: Cancel gets
                // MultiActionClickListener with 2, and delete gets DeleteVideoListener.
                createBottomSheetDialog.show();
                return;
            default:
                Dialog this_apply = this.dialog;
                Context context = this.context;
                Function0 onClick = (Function0) this.data;
                Intrinsics.checkNotNullParameter(this_apply, "$mDialogRating");
                Intrinsics.checkNotNullParameter(context, "$context");
                this_apply.dismiss();
                // The rating flag is saved before the store is opened, so it is kept even when no
                // store app exists; apply() writes in the background.
                SharedPreferences.Editor edit = context.getSharedPreferences("MusicPlayer", 0).edit();
                edit.putBoolean("KEY_IS_RATING", true);
                edit.apply();
                String packageName = context.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException unused) {
                    // With no app to handle the market Uri, a toast is shown instead.
                    ContextExtensionsKt.showToastFromResource(R.string.txt_no_found_app, context, 0);
                }
                // The callback may be null, and it runs whether or not the store opened.
                if (onClick != null) {
                    onClick.invoke();
                    return;
                }
                return;
        }
    }
}
