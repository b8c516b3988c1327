/*
 * Dispatches a click to one of eight branches by the fixed action code, casting the stored target
 * to the type each branch expects. The branches open the theme screen, start or leave a music
 * scan, close the add-songs screen, open a detail list, show lyrics or the playing queue, show a
 * delete-queue dialog, or clear a search field. The delete-queue dialog is built once and cached
 * in PlayingQueueFragment.deleteQueueDialog. ShareClickListener code 5 dismisses that same cached
 * dialog.
 */
package app.listeners3;

import app.ui.binding.DeleteListQueueDialogBinding;
import binding.ScanMusicBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.ScanMusicActivity;
import code.name.monkey.retromusic.activities.playlist.AddSongToPlaylistActivity;
import code.name.monkey.retromusic.activities.theme.ThemeActivity;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.player.CoverLyricsFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragmentNew;
import code.name.monkey.retromusic.fragments.queue.PlayingQueueFragment;

import com.lutech.musicplayer.R;

import search.SearchInputView;

import util.PreferenceUtil;

public final class MiscClickListener implements View.OnClickListener {
    /**
     * Receiver of the click. Its runtime type must fit the branch that action selects.
     */
    public final Object target;

    /**
     * Codes 0 to 6 have their own branches; any other value treats the target as a
     * SearchInputView.
     */
    public final int action;

    public MiscClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentAction = this.action;
        switch (currentAction) {
            case 0:
                // Closes the menu, then opens ThemeActivity with its intent action set to
                // "takeScreen", passing code 6 to openScreen.
                MainActivity mainActivity = (MainActivity) this.target;
                Bitmap bitmap = MainActivity.bitmap;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.closeMenu();
                Intent intent = new Intent(mainActivity, ThemeActivity.class);
                intent.setAction("takeScreen");
                MainActivity.openScreen(mainActivity, intent, 6);
                return;
            case 1:
                // The button's label decides the mode. Any text other than the txt_scan string
                // finishes the activity. For example, after a first tap the label reads
                // txt_scanning, so a second tap leaves instead of scanning again.
                ScanMusicActivity scanMusicActivity = (ScanMusicActivity) this.target;
                Intrinsics.checkNotNullParameter(scanMusicActivity, "this$0");
                ScanMusicBinding checkBinding = scanMusicActivity.binding;
                if (checkBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!Intrinsics.areEqual(checkBinding.scanButton.getText(), scanMusicActivity.getString(R.string.txt_scan))) {
                    scanMusicActivity.finish();
                } else {
                    ScanMusicBinding animationBinding = scanMusicActivity.binding;
                    if (animationBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Starting a scan plays the animation, swaps the idle layout for the scanning
                    // one, and relabels the button. Each step reads binding again and throws if it
                    // is unset.
                    animationBinding.scanAnimation.playAnimation();
                    ScanMusicBinding scanningBinding = scanMusicActivity.binding;
                    if (scanningBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    scanningBinding.scanningLayout.setVisibility(View.VISIBLE);
                    ScanMusicBinding idleBinding = scanMusicActivity.binding;
                    if (idleBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    idleBinding.scanLayout.setVisibility(View.GONE);
                    ScanMusicBinding textBinding = scanMusicActivity.binding;
                    if (textBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    textBinding.scanButton.setText(R.string.txt_scanning);
                    // Both tasks go through the activity's handler: scanRunnable after 300 ms and
                    // a second task after 1000 ms.
                    scanMusicActivity.handler.postDelayed(scanMusicActivity.scanRunnable, 300L);
                    scanMusicActivity.handler.postDelayed(new androidx.activity.l_2(scanMusicActivity, 2), 1000L);
                    // Counts scans in TIME_SCAN_MUSIC, read with a default of 0 and incremented,
                    // so the first scan stores 1. apply() writes the value in the background.
                    SharedPreferences sharedPreferences = PreferenceUtil.getSharedPreferences();
                    int scanCount = sharedPreferences.getInt("TIME_SCAN_MUSIC", 0) + 1;
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("TIME_SCAN_MUSIC", scanCount);
                    edit.apply();
                }
                return;
            case 2:
                AddSongToPlaylistActivity addSongToPlaylistActivity = (AddSongToPlaylistActivity) this.target;
                Intrinsics.checkNotNullParameter(addSongToPlaylistActivity, "this$0");
                // Closes the add-songs screen without saving anything.
                addSongToPlaylistActivity.finish();
                return;
            case 3:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Opens the home detail list for type 8 through the fragment's helper.
                homeFragment.openDetailList(8);
                return;
            case 4:
                CoverLyricsFragment coverLyricsFragment = (CoverLyricsFragment) this.target;
                Intrinsics.checkNotNullParameter(coverLyricsFragment, "this$0");
                FragmentActivity requireActivity = coverLyricsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Shows lyrics on the host activity. requireActivity throws if the fragment is
                // detached.
                BaseFragmentUtils.showLyrics(requireActivity);
                return;
            case 5:
                PlayerPlaybackControlsFragmentNew playerPlaybackControlsFragmentNew = (PlayerPlaybackControlsFragmentNew) this.target;
                Intrinsics.checkNotNullParameter(playerPlaybackControlsFragmentNew, "this$0");
                FragmentActivity controlsActivity = playerPlaybackControlsFragmentNew.requireActivity();
                Intrinsics.checkNotNullExpressionValue(controlsActivity, "requireActivity()");
                // Shows the playing queue on the host activity.
                BaseFragmentUtils.showPlayingQueue(controlsActivity);
                return;
            case 6:
                PlayingQueueFragment playingQueueFragment = (PlayingQueueFragment) this.target;
                Intrinsics.checkNotNullParameter(playingQueueFragment, "this$0");
                // A cached dialog is shown again as it is. Only the first click builds the dialog,
                // stores it and wires its buttons.
                Dialog dialog = playingQueueFragment.deleteQueueDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                DeleteListQueueDialogBinding inflate = DeleteListQueueDialogBinding.inflate(playingQueueFragment.getLayoutInflater());
                // mContext must be non-null here, or checkNotNull throws before any dialog exists.
                Context context = playingQueueFragment.mContext;
                Intrinsics.checkNotNull(context);
                ConstraintLayout constraintLayout = inflate.rootView;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "mDeleteListQueueBinding.root");
                Dialog deleteDialog = new Dialog(context);
                deleteDialog.setContentView(constraintLayout);
                deleteDialog.setCanceledOnTouchOutside(true);
                Window window = deleteDialog.getWindow();
                Intrinsics.checkNotNull(window);
                // Full width (-1, MATCH_PARENT) and wrapped height (-2), with a transparent
                // background so the inflated root's own styling shows.
                window.setLayout(-1, -2);
                window.setBackgroundDrawable(new ColorDrawable(0));
                // Stored before the buttons are wired, because the cancel handler reads
                // deleteQueueDialog back and would throw on null.
                playingQueueFragment.deleteQueueDialog = deleteDialog;
                inflate.cancelButton.setOnClickListener(new ShareClickListener(playingQueueFragment, 5));
                // The delete button is handled by MultiActionClickListener code 8 on the same
                // fragment.
                inflate.deleteButton.setOnClickListener(new MultiActionClickListener(playingQueueFragment, 8));
                Dialog createdDialog = playingQueueFragment.deleteQueueDialog;
                Intrinsics.checkNotNull(createdDialog);
                createdDialog.show();
                return;
            default:
                SearchInputView searchInput = (SearchInputView) this.target;
                // Clears the text and then calls onTextCleared. When editText is null, neither
                // happens.
                EditText editText = searchInput.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    searchInput.onTextCleared();
                }
                return;
        }
    }
}
