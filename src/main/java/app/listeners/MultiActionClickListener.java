/*
 * Serves many unrelated buttons through one click listener. The type code fixed at construction
 * picks a branch, and the owner is cast to the object that branch acts on, so a code paired with
 * the wrong owner fails with a ClassCastException on click. The branches show crash details, open
 * the premium screen, dismiss a dialog, play an album, set a sort order, navigate, save a user
 * name, toggle the playlist layout or run a callback. Type 0 builds a dialog whose copy button is
 * a DialogActionListener of type 0, so the two classes share that crash-screen flow.
 */
package app.listeners;

import app.ui.binding.ShapeImageBinding;

import toast.ToastHelper;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.StringFormatter;
import app.home.HomeViews;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import kotlin.jvm.internal.Intrinsics;
import transition.TransitionHelper;

import callback.Callback;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.PreviewActivity;
import code.name.monkey.retromusic.activities.premium.PremiumActivity;
import code.name.monkey.retromusic.fragments.albums.AlbumDetailsFragment;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.folder.DetailFolderFragment;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.other.UserInfoFragment;
import code.name.monkey.retromusic.fragments.player.classic.ClassicPlayerFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.playlists.PlaylistsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Album;

import com.google.common.collect.l_2;
import com.lutech.musicplayer.R;

import kotlin.Pair;

import playlist.adapter.PlaylistAdapter;

import util.PreferenceUtil;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Codes 0 to 9 each have their own branch; any other value is treated as a callback owner.
     */
    public final int type;
    public final Object owner;

    public MultiActionClickListener(Object owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {

            case 0: {
                DefaultErrorActivity this_ = (DefaultErrorActivity) owner;
                int i2 = R.string.customactivityoncrash_error_activity_error_details_close;
                this_.getClass();
                AlertDialog.Builder builder = new AlertDialog.Builder(this_);
                AlertDialog.Builder params = builder;
                params.setTitle(R.string.customactivityoncrash_error_activity_error_details_title);
                builder.setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this_, this_.getIntent()));
                // The close button gets no listener, so pressing it only dismisses the dialog,
                // while the copy button copies the details through DialogActionListener.
                builder.setPositiveButton(i2, null).setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new DialogActionListener(this_, 0));
                AlertDialog alertDialog = builder.show();

                // The message view is looked up only after show, since the dialog's views are not
                // built before then.
                TextView textView = alertDialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // Unit 0 is pixels, matching getDimension, which already converts the resource
                    // to pixels; a missing message view keeps the default size.
                    textView.setTextSize(0, this_.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                return;
            }

            case 1: {
                MainActivity mainActivity = (MainActivity) owner;
                Bitmap bitmap = MainActivity.bitmap;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The drawer closes before the premium screen is started.
                mainActivity.closeMenu();
                mainActivity.startActivity(new Intent(mainActivity, PremiumActivity.class));
                return;
            }

            case 2: {
                Dialog dialog = (Dialog) owner;
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                return;
            }

            case 3: {
                AlbumDetailsFragment fragment = (AlbumDetailsFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Album album = fragment.album;
                // An album that is still null throws an uninitialized-property error naming album,
                // so the click must come after the album is loaded.
                if (album != null) {
                    MusicPlayerRemote.playSongs(album.getSongs(), true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("album");
                    throw null;
                }
            }

            case 4: {
                PopupWindow popupWindow = (PopupWindow) owner;
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // Stores the song-name sort key before closing the popup, so the choice is saved
                // even though no list is refreshed here.
                PreferenceUtil.setSortOrder("SONG_NAME");
                popupWindow.dismiss();
                return;
            }

            case 5: {
                HomeFragment fragment = (HomeFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                NavController navController = l_2.f(fragment);
                int i2 = R.id.user_info_fragment;
                // The single pair links the user image view to the transition name user_image,
                // giving a shared-element transition into the user info screen; an unset binding
                // throws before any navigation.
                Pair[] pairs = new Pair[1];
                HomeViews homeViews = fragment.binding;
                if (homeViews != null) {
                    pairs[0] = new Pair(homeViews.userImage, "user_image");
                    navController.navigate(i2, null, null, TransitionHelper.navigatorExtras(pairs));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }

            case 6: {
                UserInfoFragment fragment = (UserInfoFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShapeImageBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                String text = String.valueOf(binding.nameEdit.getText());
                // Skip leading and trailing whitespace
                int i2 = 0;
                int i3 = text.length() - 1;
                boolean z = false;
                // The loop walks i2 forward over characters at or below a space, then, once z is
                // set, walks i3 back; for example "  Ann " ends with i2 = 2 and i3 = 4. Empty or
                // all-blank text leaves i2 greater than i3, and the loop stops at once or after
                // the forward scan.
                while (true) {
                    if (i2 > i3) {
                        break;
                    }
                    boolean z2 = Intrinsics.compare(text.charAt(!z ? i2 : i3), 32) <= 0;
                    if (z) {
                        if (!z2) {
                            break;
                        } else {
                            i3--;
                        }
                    } else if (z2) {
                        i2++;
                    } else {
                        z = true;
                    }
                }
                // The bounds found above are passed to StringFormatter.substring; an empty result
                // shows an error toast and leaves the screen open.
                String trimmedUserName = StringFormatter.substring(i3, 1, text, i2);
                if (trimmedUserName.length() != 0) {
                    SharedPreferences sharedPreferences = PreferenceUtil.getSharedPreferences();
                    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("user_name", trimmedUserName);
                    // The name is saved asynchronously with apply, and then the fragment navigates
                    // up.
                    editor.apply();
                    l_2.f(fragment).navigateUp();
                } else {
                    ToastHelper.showToastRes(fragment, R.string.error_empty_name);
                }
                return;
            }

            case 7: {
                ClassicPlayerFragment fragment = (ClassicPlayerFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // Opens from the hosting activity; requireActivity throws if the fragment is not
                // attached.
                BaseFragmentUtils.open(requireActivity);
                return;
            }

            case 8: {
                PlayerPlaybackControlsFragment fragment = (PlayerPlaybackControlsFragment) owner;
                // The click is handled entirely by the fragment's own static method.
                PlayerPlaybackControlsFragment.onControlClick(fragment);
                return;
            }

            case 9: {
                PlaylistsFragment fragment = (PlaylistsFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The grid flag is inverted and saved before applyLayoutMode runs, and the whole
                // adapter is redrawn afterwards; a null adapter fails the checkNotNull.
                boolean newGrid = !PreferenceUtil.isPlaylistGrid();
                SharedPreferences sharedPreferences = PreferenceUtil.getSharedPreferences();
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "sharedPreferences");
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("GRID_LAYOUT_PLAYLIST", newGrid);
                editor.apply();
                fragment.applyLayoutMode();
                RecyclerView.Adapter adapter = fragment.adapter;
                Intrinsics.checkNotNull(adapter);
                ((PlaylistAdapter) adapter).notifyDataSetChanged();
                return;
            }

            default: {
                Callback callback = (Callback) owner;
                Intrinsics.checkNotNullParameter(callback, "$callBack");
                // Any type code outside 0 to 9 expects a Callback owner and only invokes it.
                callback.invoke();
                return;
            }
        }
    }
}
