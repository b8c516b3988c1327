/*
 * Handles a click on a rating dialog. It dismisses the dialog, stores IS_NOT_REALLY_RATING as true
 * in shared preferences, runs the optional callback, then opens FeedbackActivity from the given
 * activity.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.base.BaseActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import code.name.monkey.retromusic.activities.feedback.FeedbackActivity;
import kotlin.jvm.internal.Intrinsics;
import util.PreferenceUtil;

public final class SatisfiedClickListener implements View.OnClickListener {

    public final Dialog dialog;

    /**
     * May be null, in which case it is skipped.
     */
    public final Function0<Unit> onConfirm;

    public final BaseActivity context;

    public SatisfiedClickListener(Dialog dialog, Function0<Unit> callback, BaseActivity context) {
        this.dialog = dialog;
        this.onConfirm = callback;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        Function0<Unit> onConfirm = this.onConfirm;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(dialog, "$mDialogRating");
        Intrinsics.checkNotNullParameter(context, "$this_showSatisfiedDialog");
        dialog.dismiss();
        SharedPreferences sharedPreferences = PreferenceUtil.getSharedPreferences();
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean("IS_NOT_REALLY_RATING", true);
        // apply writes asynchronously: the flag is visible in memory at once but may reach disk
        // after the activity starts.
        edit.apply();
        if (onConfirm != null) {
            onConfirm.invoke();
        }
        // The activity starts only after the callback has returned, so the callback's effects come
        // first.
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }
}
