/*
 * Dispatches a click to one of six branches chosen by the fixed action code, casting the stored
 * target to the type that branch expects. The branches open an app store listing, add the selected
 * songs to a named playlist, open a home detail list, or forward to static player-fragment
 * handlers. The default branch saves a name-based video sort order and closes the popup window
 * that offered it.
 */
package app.listeners3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.playlist.AddSongToPlaylistActivity;
import code.name.monkey.retromusic.fragments.LibraryViewModel;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.player.CoverLyricsVer51Fragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragmentNew;
import code.name.monkey.retromusic.fragments.videos.VideosFragment;

import util.PreferenceUtil;

public final class ExternalClickListener implements View.OnClickListener {
    /**
     * Receiver of the click. Its type must match the cast in the branch that action selects.
     */
    public final Object target;

    /**
     * Codes 0 to 4 select their own branch; every other value goes to the PopupWindow branch.
     */
    public final int action;

    public ExternalClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentAction = this.action;
        switch (currentAction) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                Bitmap bitmap = MainActivity.bitmap;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.closeMenu();
                String packageName = mainActivity.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "context.packageName");
                try {
                    // A market: URI only resolves when a store app is installed. When none is,
                    // startActivity throws ActivityNotFoundException and the catch takes over.
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.equalizerpro")));
                    return;
                } catch (ActivityNotFoundException unused) {
                    // No store app: the same listing as a web page.
                    mainActivity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.equalizerpro")), null));
                    return;
                }
            case 1:
                AddSongToPlaylistActivity addSongToPlaylistActivity = (AddSongToPlaylistActivity) this.target;
                Intrinsics.checkNotNullParameter(addSongToPlaylistActivity, "this$0");
                // Songs are saved only when the playlist name is non-empty and the adapter has at
                // least one selected song. An unset adapter throws instead of saving.
                String playlistName = addSongToPlaylistActivity.playlistName;
                boolean hasName = true;
                if (!(playlistName.length() > 0)) {
                    hasName = false;
                }
                if (hasName) {
                    adapters.SongAdapter songAdapter = addSongToPlaylistActivity.mSongPlaylistAdapter;
                    if (songAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSongPlaylistAdapter");
                        throw null;
                    } else if (!songAdapter.selectedSongs.isEmpty()) {
                        LibraryViewModel libraryViewModel = (LibraryViewModel) addSongToPlaylistActivity.libraryViewModel.getValue();
                        adapters.SongAdapter currentAdapter = addSongToPlaylistActivity.mSongPlaylistAdapter;
                        if (currentAdapter != null) {
                            libraryViewModel.addToPlaylist(addSongToPlaylistActivity, currentAdapter.selectedSongs, playlistName);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mSongPlaylistAdapter");
                            throw null;
                        }
                    }
                }
                // Also reached with an empty name or an empty selection, so nothing is saved but
                // the screen still closes.
                addSongToPlaylistActivity.finish();
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Opens the home detail list for type 10 through the fragment's own helper.
                homeFragment.openDetailList(10);
                return;
            case 3:
                CoverLyricsVer51Fragment.onCoverClick((CoverLyricsVer51Fragment) this.target);
                return;
            case 4:
                PlayerPlaybackControlsFragmentNew.onSecondaryActionClick((PlayerPlaybackControlsFragmentNew) this.target);
                return;
            default:
                // Saves "VIDEO_NAME" as the video sort order before dismissing the popup, so the
                // choice is stored even as the window closes.
                PopupWindow popupWindow = (PopupWindow) this.target;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                PreferenceUtil.setVideoSortOrder("VIDEO_NAME");
                popupWindow.dismiss();
                return;
        }
    }
}
