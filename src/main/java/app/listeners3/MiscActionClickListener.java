/*
 * Dispatches a click to one of eleven behaviours keyed by an integer action id, casting the stored
 * target to the type its branch expects. Depending on the id, a branch may call
 * AdState.showInterstitial once permissions are granted, or open the player queue from a host's
 * song list. Others save an album sort order and close its popup, or open navigation and detail
 * screens from home and player fragments. One branch logs an analytics event and then opens
 * PremiumActivity. Any other id casts the target to the type named in the default branch and
 * passes it, with the clicked view, to that type's static method.
 */
package app.listeners3;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import app.callbacks2.AnalyticsEvents;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.PermissionVer50Activity;
import code.name.monkey.retromusic.activities.premium.PremiumActivity;
import code.name.monkey.retromusic.ads.AdState;
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragmentVideo;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.player.card.CardPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.full.FullPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerFragmentNew;
import code.name.monkey.retromusic.fragments.player.simple.SimplePlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.songs.SongsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.media.i9;
import com.lutech.musicplayer.R;

import songs.SongHost;
import songs.SongHostActivity;

import util.PreferenceUtil;

public final class MiscActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MiscActionClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    // The action id selects which click handler runs for the target.
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PermissionVer50Activity permissionActivity = (PermissionVer50Activity) this.target;
                // Nothing happens until hasPermissions() returns true. The activity is passed as
                // both arguments of the ad call.
                if (permissionActivity.hasPermissions()) {
                    AdState.showInterstitial(permissionActivity, permissionActivity);
                }
                return;
            }
            case 1: {
                SongHost songHost = (SongHostActivity) this.target;
                // songList is read at click time, so the list the host holds when tapped is the
                // one handed to the queue.
                MusicPlayerRemote.openQueue(0, songHost.songList, true);
                return;
            }
            case 2: {
                PopupWindow popupWindow = (PopupWindow) this.target;
                // The preference is written before the popup closes. The value sorts by year in
                // descending order, so the highest year comes first.
                PreferenceUtil.setAlbumSortOrder("year DESC");
                popupWindow.dismiss();
                return;
            }
            case 3: {
                AbsMainActivityFragment videoFragment = (AbsRecyclerViewFragmentVideo) this.target;
                videoFragment.getMainActivity().onMenuClicked();
                return;
            }
            case 4: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                // This navigates to the search destination with the fragment's own navigation
                // options, then calls startActivityWithAd with a null intent.
                com.google.common.collect.l_2.f(homeFragment).navigate(R.id.action_search, null, homeFragment.getNavOptions(), null);
                MainActivity.startActivityWithAd(homeFragment.getMainActivity(), null, 3);
                return;
            }
            case 5: {
                CardPlaybackControlsFragment controlsFragment = (CardPlaybackControlsFragment) this.target;
                // requireActivity() throws IllegalStateException if the fragment is detached when
                // the click arrives. The same applies to the other controls branches below.
                FragmentActivity activity = controlsFragment.requireActivity();
                BaseFragmentUtils.openSecondaryDetails(activity);
                return;
            }
            case 6: {
                FullPlaybackControlsFragment controlsFragment = (FullPlaybackControlsFragment) this.target;
                FragmentActivity activity = controlsFragment.requireActivity();
                BaseFragmentUtils.openPrimaryDetails(activity);
                return;
            }
            case 7: {
                PlayerFragmentNew playerFragment = (PlayerFragmentNew) this.target;
                // The click goes through the activity's back handling, so whatever back does on
                // that screen happens here too.
                playerFragment.requireActivity().onBackPressed();
                return;
            }
            case 8: {
                SimplePlaybackControlsFragment controlsFragment = (SimplePlaybackControlsFragment) this.target;
                FragmentActivity activity = controlsFragment.requireActivity();
                BaseFragmentUtils.openSecondaryDetails(activity);
                return;
            }
            case 9: {
                SongsFragment songsFragment = (SongsFragment) this.target;
                MainActivity mainActivity = songsFragment.getMainActivity();
                // The same string is used for both bundle arguments and as the event name passed
                // to the analytics instance.
                Bundle bundle = AnalyticsEvents.createBundle("event_click_button_premium_at_home", "event_click_button_premium_at_home");
                FirebaseAnalytics.getInstance(mainActivity).a(bundle, "event_click_button_premium_at_home");
                // The intent is built with requireActivity() as its context but launched through
                // startActivityWithAd on the MainActivity, not by a direct startActivity call.
                Intent intent = new Intent(songsFragment.requireActivity(), PremiumActivity.class);
                MainActivity.startActivityWithAd(songsFragment.getMainActivity(), intent, 6);
                return;
            }
            // This is reached for every id other than 0 through 9.
            default:
                i9.a((i9) this.target, view);
                return;
        }
    }
}
