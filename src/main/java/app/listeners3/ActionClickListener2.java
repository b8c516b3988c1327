/*
 * Runs one of several screen actions when a view is clicked, chosen by an integer action id fixed
 * when the listener is built. Each id casts the stored target to the one screen or widget type
 * that its branch expects and then acts on it: sharing a video, picking an image, shuffling songs,
 * showing a sheet, opening screens, collapsing the player or changing the sort order. Any id
 * outside 0 to 11 falls to the default, which casts the target to u7_2 and passes it with the
 * clicked view to u7_2.a. The cast happens only at click time, so a listener built with a
 * mismatched target and id throws ClassCastException on its first click, not at construction.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.callbacks2.AnalyticsEvents;
import app.dialog.ContextExtensionsKt;
import app.dialog.MediaHelper;
import app.nav.NavArgs;
import util.PreferenceUtil;
import app.songs.SongHost;
import app.songs.SongListHost;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.PreviewActivity;
import code.name.monkey.retromusic.activities.equalizer.EqualizerActivity;
import code.name.monkey.retromusic.activities.feedback.FeedbackActivity;
import code.name.monkey.retromusic.dialogs.SleepTimerDialog;
import code.name.monkey.retromusic.fragments.artists.AbsArtistDetailsFragment;
import code.name.monkey.retromusic.fragments.base.AbsPlayerFragment;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.equalizer.EqualizerFragment;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.player.circle.CirclePlayerFragment;
import code.name.monkey.retromusic.fragments.player.full.FullPlayerFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.tiny.TinyPlayerFragment;
import code.name.monkey.retromusic.fragments.settings.MainSettingsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Artist;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.media.u7_2;
import com.lutech.musicplayer.R;

import kotlin.Pair;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; ids 0 to 11 have their own branches and every other value
     * reaches the default.
     */
    public final int actionId;
    /**
     * Untyped receiver of the action; its runtime class must match what the branch for actionId
     * casts it to, e.g. id 4 needs an EqualizerFragment.
     */
    public final Object target;

    public ActionClickListener2(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (actionId) {
            case 0: {
                PreviewActivity activity = (PreviewActivity) target;
                // Shares the file whose path the preview activity currently holds.
                MediaHelper.shareVideo(activity, activity.path);
                break;
            }
            case 1: {
                FeedbackActivity activity = (FeedbackActivity) target;
                // Implicit GET_CONTENT request for any image type; the result returns to the
                // activity under its pickImageRequestCode, which lets it tell this pick apart from
                // its other requests.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                activity.startActivityForResult(intent, activity.pickImageRequestCode);
                break;
            }
            case 2: {
                SongHost host = (SongListHost) target;
                // Passes the host's whole song list with true, the same call the artist branch
                // below makes, so both shuffle buttons start playback the same way.
                MusicPlayerRemote.openAndShuffleQueue(host.songs, true);
                break;
            }
            case 3: {
                AbsArtistDetailsFragment fragment = (AbsArtistDetailsFragment) target;
                // The fragment's artist must already be set; its songs are read at click time, so
                // the shuffled queue reflects the artist as of the click.
                Artist artist = fragment.artist;
                MusicPlayerRemote.openAndShuffleQueue(artist.getSongs(), true);
                break;
            }
            case 4: {
                EqualizerFragment fragment = (EqualizerFragment) target;
                Dialog dialog = fragment.getBottomSheetDialog();
                // If the bottom sheet does not exist yet, the click does nothing.
                if (dialog != null) {
                    dialog.show();
                }
                break;
            }
            case 5: {
                HomeFragment fragment = (HomeFragment) target;
                MainActivity activity = fragment.getMainActivity();
                // The same string serves as both the bundle content and the event name handed to
                // the analytics instance.
                Bundle bundle = AnalyticsEvents.createBundle("event_click_button_favorites_at_home",
                        "event_click_button_favorites_at_home");
                FirebaseAnalytics.getInstance(activity).a(bundle, "event_click_button_favorites_at_home");
                NavController controller = com.google.common.collect.l_2.f(fragment);
                // Builds the single navigation argument type -> 4 for the detail list destination.
                Pair[] pairs = new Pair[1];
                Integer type = 4;
                pairs[0] = new Pair<>("type", type);
                controller.navigate(R.id.detailListFragment, NavArgs.bundleOf(pairs), null, null);
                // Runs after navigate is issued; openScreen then receives no intent, unlike the
                // premium branch of ScreenClickListener, which passes one.
                fragment.setupTransitions();
                MainActivity.openScreen(fragment.getMainActivity(), null, 3);
                break;
            }
            case 6: {
                // Ids 6, 7 and 9 all collapse the player; id 7 takes the activity from
                // getPlayerActivity, the others from requireActivity.
                Fragment fragment = (CirclePlayerFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                BaseFragmentUtils.collapsePlayer(activity);
                break;
            }
            case 7: {
                AbsPlayerFragment fragment = (FullPlayerFragment) target;
                BaseFragmentUtils.collapsePlayer(fragment.getPlayerActivity());
                break;
            }
            case 8: {
                Fragment fragment = (PlayerPlaybackControlsFragment) target;
                Context context = fragment.requireContext();
                // Recorded before the permission check, so the click is counted whether or not the
                // dialog opens.
                Bundle bundle = AnalyticsEvents.createBundle("event_click_button_sleep_timer_in_player",
                        "event_click_button_sleep_timer_in_player");
                FirebaseAnalytics.getInstance(context).a(bundle, "event_click_button_sleep_timer_in_player");
                Log.d("zzzzzzzzzzz", "button_sleep_timer_in_player");
                Context permissionContext = fragment.requireContext();
                // With the alarm permission granted, the sleep timer dialog opens on the parent
                // fragment manager under tag SLEEP_TIMER; otherwise only the permission request is
                // made, and the user must tap again after granting it to see the dialog.
                if (ContextExtensionsKt.hasAlarmPermission(permissionContext)) {
                    new SleepTimerDialog().show(fragment.getParentFragmentManager(), "SLEEP_TIMER");
                } else {
                    FragmentActivity activity = fragment.requireActivity();
                    ContextExtensionsKt.requestAlarmPermission(activity);
                }
                break;
            }
            case 9: {
                Fragment fragment = (TinyPlayerFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                BaseFragmentUtils.collapsePlayer(activity);
                break;
            }
            case 10: {
                Fragment fragment = (MainSettingsFragment) target;
                // Starts EqualizerActivity from the settings fragment.
                fragment.startActivity(new Intent(fragment.requireContext(), EqualizerActivity.class));
                break;
            }
            case 11: {
                PopupWindow popupWindow = (PopupWindow) target;
                // Saves SONG_SIZE as the song sort order, then closes the menu; the sibling
                // listeners follow the same pattern with SONG_LENGTH and SONG_NAME.
                PreferenceUtil.setSongSortOrder("SONG_SIZE");
                popupWindow.dismiss();
                break;
            }
            default:
                u7_2.a((u7_2) target, it);
        }
    }
}
