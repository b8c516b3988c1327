/*
 * Acts as one click listener shared by many screens. The constructor fixes a type code and a
 * target object. Each click switches on that code, casts the target to the class that branch
 * expects and calls into it. The branches close drive mode, save tags, open the theme or search
 * screens, toggle playback, show the player menu, go back, or clear the queue. A target of the
 * wrong class for its type throws ClassCastException. Every branch but 0 runs Kotlin's non-null
 * check on the target before doing any work.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks2.AnalyticsEvents;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.DriveModeActivity;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.tageditor.AbsTagEditorActivity;
import code.name.monkey.retromusic.activities.theme.ThemeActivity;
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment;
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.library.LibraryFragment;
import code.name.monkey.retromusic.fragments.player.adaptive.AdaptivePlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.fit.FitPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.material.MaterialFragment;
import code.name.monkey.retromusic.fragments.player.peek.PeekPlayerFragment;
import code.name.monkey.retromusic.fragments.queue.TabPlayingQueueFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lutech.musicplayer.R;

// Runs one of several click actions on the target, chosen by type.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 8 have their own cases, and every other value,
     * negative ones included, runs the queue-clearing default.
     */
    public final int type;
    /**
     * Must be an instance of the class that the chosen type casts to, and it is held for the
     * listener's whole life.
     */
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (type){
            case 0:
                androidx.media3.ui.c_2.a((androidx.media3.ui.c_2) target);
                return;
            case 1:
                Intrinsics.checkNotNullParameter((DriveModeActivity) target, "this$0");
                ((DriveModeActivity) target).finish();
                return;
            case 2:
                Intrinsics.checkNotNullParameter((AbsTagEditorActivity) target, "this$0");
                ((AbsTagEditorActivity) target).saveTags();
                return;
            case 3:
                Intrinsics.checkNotNullParameter((AbsRecyclerViewFragment) target, "this$0");
                // The main activity is fetched first so the FirebaseAnalytics instance is obtained
                // for it, and the event is handed over before the theme screen is opened.
                MainActivity mainActivity = ((AbsRecyclerViewFragment) target).getMainActivity();
                Bundle params = AnalyticsEvents.createEventBundle("event_click_button_theme_at_home", "event_click_button_theme_at_home");
                FirebaseAnalytics.getInstance(mainActivity).a(params, "event_click_button_theme_at_home");
                // The intent is built from requireActivity(), which throws IllegalStateException
                // if the fragment is no longer attached when the click arrives.
                Intent intent = new Intent(((AbsRecyclerViewFragment) target).requireActivity(), ThemeActivity.class);
                intent.setAction("takeScreen");
                // Opening goes through MainActivity.openScreen instead of a direct start, and the
                // third argument 6 is passed as is.
                MainActivity.openScreen(((AbsRecyclerViewFragment) target).getMainActivity(), intent, 6);
                return;
            case 4:
                LibraryFragment this$0 = (LibraryFragment) target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Navigates to the action_search destination with the fragment's own navigation
                // options and no arguments or extras.
                com.google.common.collect.l_2.f(this$0).navigate(R.id.action_search, null, this$0.getNavOptions(), null);
                return;
            case 5:
                Intrinsics.checkNotNullParameter((AdaptivePlaybackControlsFragment) target, "this$0");
                // A player that is playing is paused and any other state resumes, so each click
                // flips playback once.
                if (MusicPlayerRemote.isPlaying()) {
                    MusicPlayerRemote.INSTANCE.getClass();
                    MusicPlayerRemote.pauseSong();
                } else {
                    MusicPlayerRemote.INSTANCE.getClass();
                    MusicPlayerRemote.resumePlaying();
                }
                // The clicked view must be non-null here because it is pulsed after the toggle.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                AbsPlayerControlsFragment.pulseView(it);
                return;
            case 6:
                Intrinsics.checkNotNullParameter((FitPlaybackControlsFragment) target, "this$0");
                FragmentActivity activity = ((FitPlaybackControlsFragment) target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                BaseFragmentUtils.showPlayerMenu(activity);
                return;
            case 7:
                Intrinsics.checkNotNullParameter((MaterialFragment) target, "this$0");
                ((MaterialFragment) target).requireActivity().onBackPressed();
                return;
            case 8:
                Intrinsics.checkNotNullParameter((PeekPlayerFragment) target, "this$0");
                ((PeekPlayerFragment) target).requireActivity().onBackPressed();
                return;
            default:
                // The default branch is also reached by any unlisted type, so such a listener
                // needs a TabPlayingQueueFragment target.
                Intrinsics.checkNotNullParameter((TabPlayingQueueFragment) target, "this$0");
                MusicPlayerRemote.INSTANCE.getClass();
                // The queue is cleared before the dialog is checked, so a null dialog throws only
                // after the queue is already empty.
                MusicPlayerRemote.clearQueue();
                Dialog dialog = ((TabPlayingQueueFragment) target).dialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
        }
    }
}
