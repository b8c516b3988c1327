package app.listeners3;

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
                PreviewActivity activity = (PreviewActivity) this.context;
                String path = (String) this.data;
                int i = PreviewActivity.initMarker;
                cm.i_2.f(this_apply2, "$this_apply");
                cm.i_2.f(activity, "this$0");
                cm.i_2.f(path, "$path");
                // The current dialog is dismissed before the delete sheet is built, so the two
                // never show at the same time.
                this_apply2.dismiss();
                BottomSheetDialog createBottomSheetDialog = AdsUtils.createBottomSheetDialog(activity, R.layout.layout_dialog_delete_video);
                ImageView imageView = (ImageView) createBottomSheetDialog.findViewById(R.id.imgVideo);
                ((com.bumptech.glide.k_2) ((com.bumptech.glide.k_2) com.bumptech.glide.c_2.c(activity).c(activity).q(path).l(R.drawable.ic_music)).d()).M(imageView);
                TextView textView = (TextView) createBottomSheetDialog.findViewById(R.id.tvName);
                // Only the last path segment is shown. For example, "/music/clip.mp4" yields
                // "clip.mp4" before it is passed on to x0.
                String name = new File(path).getName();
                cm.i_2.e(name, "name");
                textView.setText(kotlin.text.b_2.x0(name, "."));
                ((TextView) createBottomSheetDialog.findViewById(R.id.tvInfo)).setText(MediaHelper.formatFileSizeMb(path) + " \u2022 " + MediaHelper.formatLastModified(path));
                ((TextView) createBottomSheetDialog.findViewById(R.id.btnCancel)).setOnClickListener(new MultiActionClickListener(createBottomSheetDialog, 2));
                ((TextView) createBottomSheetDialog.findViewById(R.id.btnDeleteForever)).setOnClickListener(new DeleteVideoListener(createBottomSheetDialog, activity, path));
                createBottomSheetDialog.show();
                return;
            default:
                Dialog this_apply = this.dialog;
                Context context = this.context;
                Function0 onClick = (Function0) this.data;
                cm.i_2.f(this_apply, "$mDialogRating");
                cm.i_2.f(context, "$context");
                this_apply.dismiss();
                // The rating flag is written before the store is opened, so it is saved even when
                // no app can handle the intent. apply() writes asynchronously.
                SharedPreferences.Editor edit = context.getSharedPreferences("MusicPlayer", 0).edit();
                edit.putBoolean("KEY_IS_RATING", true);
                edit.apply();
                String packageName = context.getPackageName();
                cm.i_2.e(packageName, "context.packageName");
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException unused) {
                    ContextExtensionsKt.showToastFromResource(R.string.txt_no_found_app, context, 0);
                }
                // The callback runs after the store attempt whether or not that attempt succeeded.
                // A null callback is skipped.
                if (onClick != null) {
                    onClick.invoke();
                    return;
                }
                return;
        }
    }
}
