/*
 * Dispatches a click to one of eleven behaviours chosen by an integer action id, casting the
 * stored target to the type its branch expects. The branches open the configured website in a
 * viewer, finish the equalizer, close recycler search, or navigate to search from the folder
 * screen. Others forward a menu click, open player details, go back from a player or settings
 * screen, or forward a repeat click to a static fragment handler. One branch clears the play queue
 * and dismisses the queue deletion dialog. Any other id calls update() on an Updatable target.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.equalizer.EqualizerActivity;
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment;
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.folder.FolderFragment;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.player.color.ColorPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.home.HomePlayerFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragmentNew;
import code.name.monkey.retromusic.fragments.queue.PlayingQueueFragment;
import code.name.monkey.retromusic.fragments.settings.SettingsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;

import config.AppConfig;

import updates.Updatable;

import com.lutech.musicplayer.R;

import java.util.Objects;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    // The action id selects which click handler runs for the target.
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.closeMenu();
                // startActivity throws ActivityNotFoundException when nothing can handle the VIEW
                // intent. Any exception here is only printed, so a failed launch leaves the menu
                // closed and nothing else happens.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(AppConfig.websiteUrl));
                    mainActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                EqualizerActivity equalizerActivity = (EqualizerActivity) this.target;
                // Finishing the activity removes it from the back stack, so the user returns to
                // the screen that launched it.
                equalizerActivity.finish();
                return;
            }
            case 2: {
                AbsRecyclerViewFragment recyclerViewFragment = (AbsRecyclerViewFragment) this.target;
                recyclerViewFragment.closeSearch();
                return;
            }
            case 3: {
                AbsMusicServiceFragment folderFragment = (FolderFragment) this.target;
                // This navigates to the search destination using the folder fragment's own
                // navigation options.
                com.google.common.collect.l_2.f(folderFragment).navigate(R.id.action_search, null, folderFragment.getNavOptions(), null);
                return;
            }
            case 4: {
                AbsMainActivityFragment homeFragment = (HomeFragment) this.target;
                homeFragment.getMainActivity().onMenuClicked();
                return;
            }
            case 5: {
                ColorPlaybackControlsFragment controlsFragment = (ColorPlaybackControlsFragment) this.target;
                FragmentActivity activity = controlsFragment.requireActivity();
                BaseFragmentUtils.openPrimaryDetails(activity);
                return;
            }
            case 6: {
                HomePlayerFragment playerFragment = (HomePlayerFragment) this.target;
                playerFragment.requireActivity().onBackPressed();
                return;
            }
            case 7:
                // This is a static handler on the fragment class, called with the target as its
                // argument.
                PlayerPlaybackControlsFragmentNew.onRepeatClick((PlayerPlaybackControlsFragmentNew) this.target);
                return;
            case 8: {
                PlayingQueueFragment queueFragment = (PlayingQueueFragment) this.target;
                // The queue is cleared before the dialog is read. If deleteQueueDialog is null and
                // requireNonNull throws, the queue has already been emptied.
                MusicPlayerRemote.clearQueue();
                Dialog deleteDialog = queueFragment.deleteQueueDialog;
                Objects.requireNonNull(deleteDialog);
                deleteDialog.dismiss();
                return;
            }
            case 9: {
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                settingsFragment.requireActivity().onBackPressed();
                return;
            }
            // Every id other than 0 through 9 ends here, so such a listener needs a target that
            // implements Updatable.
            default:
                ((Updatable) this.target).update();
                return;
        }
    }
}
