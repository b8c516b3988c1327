/*
 * Runs one of several screen actions on click, chosen by an integer actionId, on a target cast to
 * the type each branch expects. Branches close the preview or feedback activity, play a song list
 * from its first track, show a rating dialog or navigate up from the equalizer, open the premium
 * screen, navigate up from a detail list, open the player menu or collapse the player, or open the
 * language screen. By default it sets the song sort order to SONG_NAME and dismisses a
 * PopupWindow. A target that does not match its id fails with ClassCastException when clicked.
 */
package app.listeners3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks2.AnalyticsEvents;
import util.PreferenceUtil;
import app.songs.SongHost;
import app.songs.SongListHost;
import app.util3.MiscUtils;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.PreviewActivity;
import code.name.monkey.retromusic.activities.feedback.FeedbackActivity;
import code.name.monkey.retromusic.activities.language.activity.LanguageActivity;
import code.name.monkey.retromusic.activities.premium.PremiumActivity;
import code.name.monkey.retromusic.fragments.artists.AbsArtistDetailsFragment;
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.equalizer.EqualizerFragment;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.other.DetailListFragment;
import code.name.monkey.retromusic.fragments.player.circle.CirclePlayerFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.tiny.TinyPlayerFragment;
import code.name.monkey.retromusic.fragments.settings.MainSettingsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;
import code.name.monkey.retromusic.model.Artist;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ScreenClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ScreenClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (actionId) {
            case 0: {
                Activity activity = (PreviewActivity) target;
                // Ids 0 and 1 simply finish the preview or feedback activity.
                activity.finish();
                break;
            }
            case 1: {
                Activity activity = (FeedbackActivity) target;
                activity.finish();
                break;
            }
            case 2: {
                SongHost host = (SongListHost) target;
                // Plays the host's songs in list order from index 0; id 2 in ActionClickListener2
                // shuffles the same list instead.
                MusicPlayerRemote.openQueue(0, host.songs, true);
                break;
            }
            case 3: {
                AbsArtistDetailsFragment fragment = (AbsArtistDetailsFragment) target;
                Artist artist = fragment.artist;
                // Uses the artist's sorted songs rather than getSongs as the shuffle button does,
                // so play starts at the first song of the sorted order.
                MusicPlayerRemote.openQueue(0, artist.getSortedSongs(), true);
                break;
            }
            case 4: {
                EqualizerFragment fragment = (EqualizerFragment) target;
                Context context = fragment.requireContext();
                // Show the rate dialog if the user hasn't rated the app yet
                if (!context.getSharedPreferences("MusicPlayer", 0).getBoolean("KEY_IS_RATING", false)
                        && PreferenceUtil.getSharedPreferences().getInt("TIME_USE_EQUALIZER", 0) == 2
                        && PreferenceUtil.getRateState() == 0) {
                    MainActivity activity = fragment.getMainActivity();
                    Context dialogContext = fragment.requireContext();
                    MiscUtils.showSatisfiedDialog(activity, dialogContext, null, null);
                } else {
                    com.google.common.collect.l_2.f(fragment).navigateUp();
                }
                break;
            }
            case 5: {
                HomeFragment fragment = (HomeFragment) target;
                MainActivity activity = fragment.getMainActivity();
                Bundle bundle = AnalyticsEvents.createBundle("event_click_button_premium_at_home",
                        "event_click_button_premium_at_home");
                // Records the premium click before opening the screen.
                FirebaseAnalytics.getInstance(activity).a(bundle, "event_click_button_premium_at_home");
                Intent intent = new Intent(fragment.requireActivity(), PremiumActivity.class);
                // Unlike the favorites branch, openScreen here gets a ready PremiumActivity
                // intent.
                MainActivity.openScreen(fragment.getMainActivity(), intent, 6);
                break;
            }
            case 6: {
                AbsMainActivityFragment fragment = (DetailListFragment) target;
                com.google.common.collect.l_2.f(fragment).navigateUp();
                break;
            }
            case 7: {
                Fragment fragment = (CirclePlayerFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                // Ids 7 and 9 open the player menu, while id 8 collapses the player.
                BaseFragmentUtils.openPlayerMenu(activity);
                break;
            }
            case 8: {
                Fragment fragment = (PlayerPlaybackControlsFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                BaseFragmentUtils.collapsePlayer(activity);
                break;
            }
            case 9: {
                Fragment fragment = (TinyPlayerFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                BaseFragmentUtils.openPlayerMenu(activity);
                break;
            }
            case 10: {
                MainSettingsFragment fragment = (MainSettingsFragment) target;
                // Goes through the fragment's launchActivity rather than a plain startActivity.
                fragment.launchActivity(new Intent(fragment.requireContext(), LanguageActivity.class));
                break;
            }
            default: {
                PopupWindow popupWindow = (PopupWindow) target;
                // Saves SONG_NAME as the song sort order, then closes the menu.
                PreferenceUtil.setSongSortOrder("SONG_NAME");
                popupWindow.dismiss();
            }
        }
    }
}
