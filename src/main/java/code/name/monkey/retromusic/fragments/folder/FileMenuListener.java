/*
 * Handles clicks on a popup menu opened for one file in the folder browser, with the item id
 * choosing what happens. Scanning and four file actions are started as coroutines on the
 * fragment's lifecycle scope. Setting a start directory is saved to shared preferences and
 * confirmed with a toast. Blacklisting adds the file to the scanner helper, sends a
 * media-store-changed broadcast and reloads the songs. Ids it does not know make it return false
 * so the menu does not treat the click as consumed.
 */
package code.name.monkey.retromusic.fragments.folder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import code.name.monkey.retromusic.fragments.ReloadType;

import com.lutech.musicplayer.R;

import equalizer.EqualizerConfig;

import media.MediaScannerHelper;

import utils.VideoUtils;

import toast.ToastHelper;

import java.io.File;
import java.util.Arrays;

import kotlinx.coroutines.Dispatchers;

import util.MimeTypeUtil;
import util.PreferenceUtil;

/**
 * Built once per popup, so each click acts on the fragment and file captured at construction.
 */
public final class FileMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final FolderFragment fragment;
    public final File file;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FolderFragment fragment = this.fragment;
        File file = this.file;
        boolean handled = true;
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_scan: {
                // No dispatcher is passed here, unlike the four file actions below, which ask
                // explicitly for the IO dispatcher.
                VideoUtils.launch(EqualizerConfig.getLifecycleScope(fragment), null, null, FolderFragmentKt.scanFileWork(fragment, file), 3);
                break;
            }
            case R.id.action_play_next:
            case R.id.action_add_to_current_playing:
            case R.id.action_add_to_playlist:
            case R.id.action_delete_from_device: {
                // These four actions share one coroutine on the IO dispatcher. The item id is
                // passed along so the coroutine can tell them apart.
                VideoUtils.launch(EqualizerConfig.getLifecycleScope(fragment), Dispatchers.getIO(), null, FolderFragmentKt.fileMenuWork(fragment, file, itemId), 2);
                break;
            }
            case R.id.action_set_as_start_directory: {
                SharedPreferences sharedPreferences = PreferenceUtil.getSharedPreferences();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The stored value comes from MimeTypeUtil.getPath(file), while the toast below
                // shows file.getPath(), so the two strings need not match. apply() updates the
                // in-memory preferences at once and writes them to disk in the background.
                edit.putString("start_directory", MimeTypeUtil.getPath(file));
                edit.apply();
                String string = fragment.getString(R.string.new_start_directory);
                // The one-element array fills the single placeholder in the localized string; a
                // format such as "Start directory: %s" becomes that text with the file path in it.
                String format = String.format(string, Arrays.copyOf(new Object[]{file.getPath()}, 1));
                ToastHelper.showToast(0, fragment, format);
                break;
            }
            case R.id.action_add_to_blacklist: {
                MediaScannerHelper helper = MediaScannerHelper.getInstance(fragment.requireContext());
                // The file is added to the helper before the broadcast and reload, so both of
                // those already see the new entry.
                helper.add(file);
                helper.context.sendBroadcast(new Intent("code.name.monkey.retromusic.mediastorechanged"));
                // Only the Songs list is reloaded, so the blacklisted file drops out of the song
                // listings.
                fragment.getViewModel().reload(ReloadType.Songs);
                break;
            }
            default:
                // Returning false lets other handlers or the default menu behaviour deal with the
                // item.
                handled = false;
                break;
        }
        return handled;
    }

    public FileMenuListener(FolderFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }
}
