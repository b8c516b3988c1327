/*
 * Runs when the video sort popup closes, turning its checked radio buttons into an SQL-style sort
 * order string. It saves that string and the detail flag to shared preferences. It reloads the
 * videos view model only when a stored value actually changes. The sort column comes from the
 * first checked button among date, title, size and duration. detailRadio chooses ascending when
 * checked and descending otherwise.
 */
package app.ui.menu;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.fragments.ReloadType;
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.fragments.videos.VideosFragment;

import util.PreferenceUtil;

public final class VideoSortDismissListener implements PopupWindow.OnDismissListener {
    public final RadioButton dateRadio;
    public final RadioButton detailRadio;
    public final RadioButton titleRadio;
    public final RadioButton sizeRadio;
    public final RadioButton durationRadio;
    public final VideosFragment videosFragment;
    public final ViewGroup rootView;

    @Override
    public final void onDismiss() {
        CompoundButton dateButton = this.dateRadio;
        CompoundButton detailButton = this.detailRadio;
        CompoundButton titleButton = this.titleRadio;
        CompoundButton sizeButton = this.sizeRadio;
        CompoundButton durationButton = this.durationRadio;
        AbsMainActivityFragment fragment = this.videosFragment;
        ViewGroup root = this.rootView;
        // These Kotlin intrinsics checks throw before any preference is read if the fragment or
        // root is null.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(root, "$root");

        // Falls back to date, descending, when none of the four column buttons is checked.
        String sortOrder = "date_modified DESC";
        if (dateButton.isChecked()) {
            sortOrder = detailButton.isChecked() ? "date_modified" : "date_modified DESC";
        } else if (titleButton.isChecked()) {
            // For example, title checked with detail unchecked gives "title DESC", while detail
            // checked gives "title", which sorts ascending by SQL default.
            sortOrder = detailButton.isChecked() ? "title" : "title DESC";
        } else if (sizeButton.isChecked()) {
            sortOrder = detailButton.isChecked() ? "_size" : "_size DESC";
        } else if (durationButton.isChecked()) {
            sortOrder = detailButton.isChecked() ? "duration" : "duration DESC";
        }

        SharedPreferences prefs = PreferenceUtil.getSharedPreferences();
        Intrinsics.checkNotNullExpressionValue(prefs, "sharedPreferences");
        // The stored default equals the fallback, so a first dismiss with date descending selected
        // writes nothing and causes no reload.
        String currentSortOrder = prefs.getString("video_sort_order", "date_modified DESC");
        if (currentSortOrder == null) {
            currentSortOrder = "date_modified DESC";
        }
        // If both the sort order and the detail flag change, the reload below runs twice.
        if (!Intrinsics.areEqual(sortOrder, currentSortOrder)) {
            Intrinsics.checkNotNullExpressionValue(prefs, "sharedPreferences");
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("video_sort_order", sortOrder);
            edit.apply();
            fragment.getViewModel().reload(ReloadType.Videos);
        }

        boolean isChecked = detailButton.isChecked();
        // The detail flag defaults to true, so an unset preference counts as changed only when
        // detailRadio is unchecked.
        if (isChecked != prefs.getBoolean("VIDEO_SORT_TYPE_DETAIL", true)) {
            Intrinsics.checkNotNullExpressionValue(prefs, "sharedPreferences");
            SharedPreferences.Editor edit2 = prefs.edit();
            edit2.putBoolean("VIDEO_SORT_TYPE_DETAIL", isChecked);
            edit2.apply();
            fragment.getViewModel().reload(ReloadType.Videos);
        }

        // Runs on every dismiss, changed or not, and clears all drawables on the root view's
        // overlay.
        root.getOverlay().clear();
    }

    public VideoSortDismissListener(RadioButton dateRadio, RadioButton detailRadio,
                                    RadioButton titleRadio, RadioButton sizeRadio, RadioButton durationRadio,
                                    VideosFragment videosFragment, ViewGroup rootView) {
        this.dateRadio = dateRadio;
        this.detailRadio = detailRadio;
        this.titleRadio = titleRadio;
        this.sizeRadio = sizeRadio;
        this.durationRadio = durationRadio;
        this.videosFragment = videosFragment;
        this.rootView = rootView;
    }
}
