/*
 * Routes a click to one of eleven branches picked by the action code fixed at construction. Each
 * branch casts the stored target to the one type it expects, a screen, fragment, Kotlin callback
 * or NativeAd, so the code and the target must be paired correctly when the listener is built; a
 * wrong pairing fails with ClassCastException only when the view is clicked. The branches open
 * screens, dialogs, a sort popup and the playing queue. Several of them throw when a late-set
 * field on the target is still unset.
 */
package app.listeners3;

import app.ui.binding.HeaderBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.DialogClickListener;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.language.activity.LanguageActivity;
import code.name.monkey.retromusic.activities.playlist.AddSongToPlaylistActivity;
import code.name.monkey.retromusic.activities.theme.ThemeActivity;
import code.name.monkey.retromusic.db.PlaylistWithSongs;
import code.name.monkey.retromusic.fragments.albums.AlbumDetailsFragment;
import code.name.monkey.retromusic.fragments.artists.AbsArtistDetailsFragment;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.other.UserInfoFragment;
import code.name.monkey.retromusic.fragments.player.gradient.GradientPlayerFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.playlists.PlaylistDetailsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Album;
import code.name.monkey.retromusic.views.ItemPlaylist;

import com.lutech.musicplayer.R;
import com.vungle.ads.NativeAd;

import kotlin.Pair;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Object the selected branch acts on. Its runtime type must match the cast in the branch that
     * action selects.
     */
    public final Object target;

    /**
     * Selects the branch in onClick. Codes 0 to 9 each have their own branch, and any other value
     * reaches the default branch.
     */
    public final int action;

    /**
     * Stores the pair as given without checking that obj fits the branch chosen by i, so a
     * mismatch only surfaces on click.
     */
    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean shown = true;
        int currentAction = this.action;
        switch (currentAction) {
            case 0:
                // Closes the menu first, then asks MainActivity.openScreen to start
                // LanguageActivity, passing code 6.
                MainActivity mainActivity = (MainActivity) this.target;
                Bitmap bitmap = MainActivity.bitmap;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.closeMenu();
                MainActivity.openScreen(mainActivity, new Intent(mainActivity, LanguageActivity.class), 6);
                return;
            case 1:
                ThemeActivity themeActivity = (ThemeActivity) this.target;
                Intrinsics.checkNotNullParameter(themeActivity, "this$0");
                // A new delete-theme dialog is built on every click. Its width fills the window
                // (-1 is MATCH_PARENT) and its height wraps the content (-2). The transparent
                // ColorDrawable(0) lets the layout's own background replace the default dialog
                // frame.
                Dialog dialog = new Dialog(themeActivity);
                dialog.setContentView(R.layout.layout_dialog_delete_theme);
                dialog.setCanceledOnTouchOutside(true);
                Window window = dialog.getWindow();
                Intrinsics.checkNotNull(window);
                window.setLayout(-1, -2);
                Window dialogWindow = dialog.getWindow();
                Intrinsics.checkNotNull(dialogWindow);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                ((TextView) dialog.findViewById(R.id.btnCancel)).setOnClickListener(new DialogClickListener(dialog, 2));
                ((TextView) dialog.findViewById(R.id.btnRemove)).setOnClickListener(new themes.DeleteThemeClickListener(dialog, themeActivity));
                // Cancel gets DialogClickListener code 2, and Remove gets DeleteThemeClickListener
                // with both the dialog and the activity. Both are wired before show(), so the
                // dialog never appears without handlers.
                dialog.show();
                return;
            case 2:
                AlbumDetailsFragment albumDetailsFragment = (AlbumDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(albumDetailsFragment, "this$0");
                // If album is still null, the branch throws UninitializedPropertyAccessException
                // instead of queueing anything. Otherwise all of the album's songs go to
                // openQueue, with 0 and true as its other arguments.
                Album album = albumDetailsFragment.album;
                if (album != null) {
                    MusicPlayerRemote.openQueue(0, album.getSongs(), true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("album");
                    throw null;
                }
            case 3:
                AbsArtistDetailsFragment absArtistDetailsFragment = (AbsArtistDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(absArtistDetailsFragment, "this$0");
                // The popup is anchored on the header's songSortOrderButton. checkNotNull throws
                // if the fragment's binding is null at click time.
                Context context = absArtistDetailsFragment.requireContext();
                HeaderBinding headerBinding = absArtistDetailsFragment.binding;
                Intrinsics.checkNotNull(headerBinding);
                PopupMenu popupMenu = new PopupMenu(context, headerBinding.content.songSortOrderButton);
                popupMenu.inflate(R.menu.menu_artist_song_sort_order);
                MenuBuilder menu = (MenuBuilder) popupMenu.getMenu();
                Intrinsics.checkNotNullExpressionValue(menu, "menu");
                SharedPreferences sharedPreferences = util.PreferenceUtil.getSharedPreferences();
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                String defaultOrder = "title_key";
                // A missing key and a null result both fall back to title_key. The item for the
                // saved order is then ticked, so the menu opens showing the current choice.
                String sortOrder = sharedPreferences.getString("artist_detail_song_sort_order", "title_key");
                if (sortOrder == null) {
                    sortOrder = "title_key";
                }
                switch (sortOrder) {
                    case "title_key":
                        menu.findItem(R.id.action_sort_order_title).setChecked(true);
                        break;
                    case "year DESC":
                        menu.findItem(R.id.action_sort_order_year).setChecked(true);
                        break;
                    case "title_key DESC":
                        menu.findItem(R.id.action_sort_order_title_desc).setChecked(true);
                        break;
                    case "duration DESC":
                        menu.findItem(R.id.action_sort_order_song_duration).setChecked(true);
                        break;
                    case "album":
                        menu.findItem(R.id.action_sort_order_album).setChecked(true);
                        break;
                    // Any stored value other than the five known orders is an error. The
                    // preference is read again for the message: a stored "artist" gives
                    // IllegalArgumentException("invalid artist"), and the popup is never shown.
                    default:
                        String storedOrder = sharedPreferences.getString("artist_detail_song_sort_order", "title_key");
                        throw new IllegalArgumentException("invalid " + (storedOrder != null ? storedOrder : defaultOrder));
                }
                // The menu selection is handled by SongSortOrderClickListener, which receives this
                // fragment.
                popupMenu.setOnMenuItemClickListener(new artists.SongSortOrderClickListener(absArtistDetailsFragment));
                // PopupMenu.show does nothing while the popup is showing and throws
                // IllegalStateException without an anchor.
                popupMenu.show();
                if (shown) {
                    return;
                }
                throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
            case 4:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Navigates to detailListFragment with a bundle whose "type" entry is 8. It then
                // sets up the fragment's transitions and calls openScreen on the host MainActivity
                // with a null intent and code 3.
                com.google.common.collect.l_2.f(homeFragment).navigate(R.id.detailListFragment, androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair<>("type", 8)}), null, null);
                homeFragment.setupTransitions();
                MainActivity.openScreen(homeFragment.getMainActivity(), null, 3);
                return;
            case 5:
                UserInfoFragment userInfoFragment = (UserInfoFragment) this.target;
                Intrinsics.checkNotNullParameter(userInfoFragment, "this$0");
                // Lists the image_settings_options strings in a dialog titled "Banner Image". A
                // tapped row goes to DialogActionListener code 1 on this fragment, and the cancel
                // button has a null listener, so it only closes the dialog.
                String[] stringArray = userInfoFragment.requireContext().getResources().getStringArray(R.array.image_settings_options);
                Intrinsics.checkNotNullExpressionValue(stringArray, "requireContext().resourc\u2026y.image_settings_options)");
                Context userInfoContext = userInfoFragment.requireContext();
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(userInfoContext, 0).setTitle("Banner Image");
                dialogBuilder.setItems((CharSequence[]) stringArray, new app.listeners.DialogActionListener(userInfoFragment, 1));
                dialogBuilder.setNegativeButton(R.string.action_cancel, null).create().show();
                return;
            case 6:
                GradientPlayerFragment gradientPlayerFragment = (GradientPlayerFragment) this.target;
                Intrinsics.checkNotNullParameter(gradientPlayerFragment, "this$0");
                // Shows the playing queue on the host activity. requireActivity throws
                // IllegalStateException when the fragment is not attached.
                FragmentActivity requireActivity = gradientPlayerFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                BaseFragmentUtils.showPlayingQueue(requireActivity);
                return;
            case 7:
                // All work for code 7 is done by the fragment's static onActionClick.
                PlayerPlaybackControlsFragment.onActionClick((PlayerPlaybackControlsFragment) this.target);
                return;
            case 8:
                PlaylistDetailsFragment playlistDetailsFragment = (PlaylistDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(playlistDetailsFragment, "this$0");
                FragmentActivity hostActivity = playlistDetailsFragment.requireActivity();
                Intent intent = new Intent(hostActivity, AddSongToPlaylistActivity.class);
                // The playlist must already be loaded, because its name travels as the
                // PLAYLIST_NAME extra. The add-songs screen opens only when the host is a
                // MainActivity; any other host gets no screen.
                PlaylistWithSongs playlistWithSongs = playlistDetailsFragment.playlist;
                if (playlistWithSongs != null) {
                    intent.putExtra("PLAYLIST_NAME", playlistWithSongs.playlistEntity.playlistName);
                    if (playlistDetailsFragment.requireActivity() instanceof MainActivity) {
                        MainActivity.openScreen(playlistDetailsFragment.getMainActivity(), intent, 6);
                    }
                    return;
                }
                // A null playlist field throws here rather than opening the screen with no name.
                Intrinsics.throwUninitializedPropertyAccessException("playlist");
                throw null;
            case 9:
                // The target is a Kotlin Function0; the click only invokes it and discards the
                // result.
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.target;
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                callback.invoke();
                return;
            default:
                // Any code outside 0 to 9 lands here. The target is treated as a NativeAd and
                // passed, together with the clicked view, to NativeAd.d.
                NativeAd.d((NativeAd) this.target, view);
                return;
        }
    }
}
