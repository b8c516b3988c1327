/*
 * Dispatches clicks from several screens through one listener: kind picks the action, and target
 * is cast to the screen type that action needs. Kinds 0 to 4 are the equalizer toggle, the home
 * search button, the home menu, the color player play/pause button and the material controls. Any
 * other kind, including a negative one, is handled as the peek player. A target of the wrong type
 * for its kind throws ClassCastException only when the view is clicked.
 */
package app.ui.clicks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks2.AnalyticsEvents;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.equalizer.EqualizerActivity;
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment;
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.player.color.ColorPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.material.MaterialControlsFragment;
import code.name.monkey.retromusic.fragments.player.peek.PeekPlayerFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;

import com.google.common.collect.l_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lutech.musicplayer.R;

import equalizer.EqualizerConfig;

/**
 * Click listener shared by several screens; {@code kind} selects which action runs on {@code target}.
 */
public final class ViewClickListener implements View.OnClickListener {

    public final Object target;
    public final int kind;

    public ViewClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {

        switch (this.kind) {
            case 0: {
                EqualizerActivity equalizerActivity = (EqualizerActivity) target;
                Intrinsics.checkNotNullParameter(equalizerActivity, "this$0");
                // XOR with true flips the shared static flag, so every reader of
                // EqualizerConfig.enabled sees the new state; updateEqualizerState runs after the
                // flip so the activity shows it.
                EqualizerConfig.enabled ^= true;
                EqualizerConfig.INSTANCE.getClass();
                equalizerActivity.updateEqualizerState();
                break;
            }
            case 1: {
                AbsRecyclerViewFragment absRecyclerViewFragment = (AbsRecyclerViewFragment) target;
                Intrinsics.checkNotNullParameter(absRecyclerViewFragment, "this$0");

                final MainActivity mainActivity = absRecyclerViewFragment.getMainActivity();

                // The analytics call is made before navigating; the FirebaseAnalytics instance
                // comes from the fragment's main activity, and the same string is passed for both
                // bundle arguments and as the event name.
                final Bundle bundle = AnalyticsEvents.eventBundle("event_click_button_search_at_home", "event_click_button_search_at_home");
                final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity);
                firebaseAnalytics.a(bundle, "event_click_button_search_at_home");

                // Opens the search destination with the fragment's own nav options and with null
                // passed for the arguments and extras.
                l_2.f(absRecyclerViewFragment).navigate(R.id.action_search, null, absRecyclerViewFragment.getNavOptions(), null);
                break;
            }
            case 2: {
                HomeFragment homeFragment = (HomeFragment) target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.getMainActivity().onMenuClicked();
                break;
            }
            case 3: {
                ColorPlaybackControlsFragment colorPlaybackControlsFragment = (ColorPlaybackControlsFragment) target;
                Intrinsics.checkNotNullParameter(colorPlaybackControlsFragment, "this$0");
                // Playback is toggled from the current remote state, so playing pauses and
                // anything else resumes; the click animation then runs on the clicked view
                // whichever branch ran.
                if (MusicPlayerRemote.isPlaying()) {
                    MusicPlayerRemote.INSTANCE.getClass();
                    MusicPlayerRemote.pauseSong();
                } else {
                    MusicPlayerRemote.INSTANCE.getClass();
                    MusicPlayerRemote.resumePlaying();
                }
                Intrinsics.checkNotNullExpressionValue(view, "it");
                AbsPlayerControlsFragment.animateClick(view);
                break;
            }
            case 4: {
                MaterialControlsFragment materialControlsFragment = (MaterialControlsFragment) target;
                Intrinsics.checkNotNullParameter(materialControlsFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // a click after detaching fails here instead of navigating.
                FragmentActivity requireActivity = materialControlsFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                BaseFragmentUtils.navigateFromControls(requireActivity);
                break;
            }
            default: {
                PeekPlayerFragment peekPlayerFragment = (PeekPlayerFragment) target;
                Intrinsics.checkNotNullParameter(peekPlayerFragment, "this$0");
                FragmentActivity requireActivity = peekPlayerFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                BaseFragmentUtils.navigateFromPeekPlayer(requireActivity);
                break;
            }
        }
    }

}
