/*
 * Keeps MainActivity's surrounding views in step with navigation. On every destination change it
 * sets the sliding panel state, the static AdsUtils.nativeLoaded flag, bottom bar visibility and
 * the player container insets for the new destination. The album, genre, playlist, video and song
 * destinations share one block of steps. Home runs that block without the ad helper call and
 * without the initial hide. Search and the playing queue show the search view with the bar
 * visible, and the equalizer removes the bar. The graph passed in supplies the start destination
 * that is compared on each change.
 */
package app.listeners3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import toast.ToastHelper;
import ads2.AdsUtils;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.base.AbsSlidingMusicPanelActivity;
import code.name.monkey.retromusic.ads.AdState;
import code.name.monkey.retromusic.extensions.ViewExtensions;

import util.PreferenceUtil;

import com.lutech.musicplayer.R;

import java.util.Objects;

public final class NavDestinationChangeListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;
    public final NavGraph navGraph;

    public NavDestinationChangeListener(NavGraph navGraph, MainActivity mainActivity) {
        this.navGraph = navGraph;
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, android.os.Bundle arguments) {
        // When the destination is the graph's start, the current fragment's enter transition is cleared before
        // the per-destination state below. A null fragment means there is nothing to clear.
        if (navDestination.getId() == this.navGraph.getStartDestinationId()) {
            Fragment currentFragment = ToastHelper.getCurrentFragment(this.activity);
            if (currentFragment != null) {
                currentFragment.setEnterTransition(null);
            }
        }
        switch (navDestination.getId()) {
            case R.id.action_album:
            case R.id.action_genre:
            case R.id.action_playlist:
            case R.id.action_video:
                // startActivityWithAd is called with a null intent here and in every other branch
                // that passes 7.
                MainActivity.startActivityWithAd(this.activity, null, 7);
                PreferenceUtil.getSharedPreferences().getBoolean("remember_last_tab", true);
                // Panel arguments differ by group. Tab destinations use true, true, false, 4,
                // while search, the playing queue and the equalizer use false, false, true, 2.
                // Unlisted destinations use false, true, false, 4.
                AbsSlidingMusicPanelActivity.setPanelState(this.activity, true, true, false, 4);
                // nativeLoaded is static shared state. It is false after the tab, song and
                // equalizer destinations and true after home, search and the playing queue. The
                // player container and default branches leave it unchanged.
                AdsUtils.nativeLoaded = false;
                View bottomNavigation = this.activity.getBottomNavigation();
                if (bottomNavigation != null) {
                    // The bar is hidden first, then the ad display mode decides its final state.
                    // Mode 1 or 2 shows it and mode 3 removes it from layout. Any other mode
                    // leaves it invisible but still taking space.
                    bottomNavigation.setVisibility(View.INVISIBLE);
                    int mode = AdState.adDisplayMode;
                    if (mode != 1) {
                        if (mode == 2) {
                            bottomNavigation.setVisibility(View.VISIBLE);
                        } else if (mode == 3) {
                            bottomNavigation.setVisibility(View.GONE);
                        }
                    } else {
                        bottomNavigation.setVisibility(View.VISIBLE);
                    }
                }
                this.activity.updateNavigationState();
                return;
            case R.id.action_home:
                PreferenceUtil.getSharedPreferences().getBoolean("remember_last_tab", true);
                AbsSlidingMusicPanelActivity.setPanelState(this.activity, true, true, false, 4);
                AdsUtils.nativeLoaded = true;
                View bottomNavigation2 = this.activity.getBottomNavigation();
                if (bottomNavigation2 != null) {
                    // There is no initial hide here, unlike the tab branch. For a mode other than
                    // 1, 2 or 3, the bar keeps whatever visibility it had before.
                    int mode2 = AdState.adDisplayMode;
                    if (mode2 != 1) {
                        if (mode2 == 2) {
                            bottomNavigation2.setVisibility(View.VISIBLE);
                        } else if (mode2 == 3) {
                            bottomNavigation2.setVisibility(View.GONE);
                        }
                    } else {
                        bottomNavigation2.setVisibility(View.VISIBLE);
                    }
                }
                this.activity.updateNavigationState();
                return;
            case R.id.action_search:
                MainActivity.startActivityWithAd(this.activity, null, 7);
                AbsSlidingMusicPanelActivity.setPanelState(this.activity, false, false, true, 2);
                AdsUtils.nativeLoaded = true;
                // The search view is shown and the bar is always made visible, regardless of the
                // ad display mode.
                this.activity.showSearchView();
                View bottomNavigation3 = this.activity.getBottomNavigation();
                if (bottomNavigation3 != null) {
                    bottomNavigation3.setVisibility(View.VISIBLE);
                }
                ConstraintLayout playerContainer3 = this.activity.getPlayerContainer();
                // Every branch except the tab, song and home ones adjusts the player container. A
                // null container throws NullPointerException here, before the adjustment runs.
                Objects.requireNonNull(playerContainer3);
                ViewExtensions.adjustForNavigation(playerContainer3);
                return;
            case R.id.action_song:
                MainActivity.startActivityWithAd(this.activity, null, 7);
                PreferenceUtil.getSharedPreferences().getBoolean("remember_last_tab", true);
                AbsSlidingMusicPanelActivity.setPanelState(this.activity, true, true, false, 4);
                AdsUtils.nativeLoaded = false;
                View bottomNavigation4 = this.activity.getBottomNavigation();
                if (bottomNavigation4 != null) {
                    bottomNavigation4.setVisibility(View.INVISIBLE);
                    int mode4 = AdState.adDisplayMode;
                    if (mode4 != 1) {
                        if (mode4 == 2) {
                            bottomNavigation4.setVisibility(View.VISIBLE);
                        } else if (mode4 == 3) {
                            bottomNavigation4.setVisibility(View.GONE);
                        }
                    } else {
                        bottomNavigation4.setVisibility(View.VISIBLE);
                    }
                }
                this.activity.updateNavigationState();
                return;
            case R.id.equalizerFragment:
                MainActivity.startActivityWithAd(this.activity, null, 7);
                AbsSlidingMusicPanelActivity.setPanelState(this.activity, false, false, true, 2);
                AdsUtils.nativeLoaded = false;
                View bottomNavigation5 = this.activity.getBottomNavigation();
                if (bottomNavigation5 != null) {
                    // The equalizer removes the bar from layout entirely instead of leaving its
                    // space reserved.
                    bottomNavigation5.setVisibility(View.GONE);
                }
                ConstraintLayout playerContainer5 = this.activity.getPlayerContainer();
                Objects.requireNonNull(playerContainer5);
                ViewExtensions.adjustForNavigation(playerContainer5);
                return;
            case R.id.playerFragmentContainer:
                // This destination only adjusts the container. Panel state, nativeLoaded and the
                // bar keep their previous values.
                ConstraintLayout playerContainer6 = this.activity.getPlayerContainer();
                Objects.requireNonNull(playerContainer6);
                ViewExtensions.adjustForNavigation(playerContainer6);
                return;
            case R.id.playing_queue_fragment:
                MainActivity.startActivityWithAd(this.activity, null, 7);
                AbsSlidingMusicPanelActivity.setPanelState(this.activity, false, false, true, 2);
                AdsUtils.nativeLoaded = true;
                // The playing queue branch repeats the search branch step for step, including
                // showing the search view.
                this.activity.showSearchView();
                View bottomNavigation6 = this.activity.getBottomNavigation();
                if (bottomNavigation6 != null) {
                    bottomNavigation6.setVisibility(View.VISIBLE);
                }
                ConstraintLayout playerContainer7 = this.activity.getPlayerContainer();
                Objects.requireNonNull(playerContainer7);
                ViewExtensions.adjustForNavigation(playerContainer7);
                return;
            default:
                // Any unlisted destination gets only the panel state and the container adjustment,
                // leaving nativeLoaded and the bottom bar untouched.
                AbsSlidingMusicPanelActivity.setPanelState(this.activity, false, true, false, 4);
                ConstraintLayout playerContainer8 = this.activity.getPlayerContainer();
                Objects.requireNonNull(playerContainer8);
                ViewExtensions.adjustForNavigation(playerContainer8);
                return;
        }
    }
}
