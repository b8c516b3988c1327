/*
 * Acts as a shared click listener keyed by a type code and a target. It handles resetting track
 * selection in the media player, leaving drive mode, closing a dialog, premium and settings
 * navigation, lyrics options, play/pause, player menus and bottom sheets, a device-auth dialog and
 * an ad view helper. Each click reads the fixed type, casts the target to that branch's class and
 * calls into it, and a target of the wrong class throws ClassCastException. The branches that open
 * a screen first hand an analytics event to FirebaseAnalytics, then navigate through the main
 * activity.
 */
package app.listeners2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.callbacks2.AnalyticsEvents;

import media.MimeTypeUtil;

import platform.VersionInfo;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.DriveModeActivity;
import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.premium.PremiumActivity;
import code.name.monkey.retromusic.fragments.albums.AlbumsFragment;
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment;
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragmentVideo;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.folder.FoldersFragment;
import code.name.monkey.retromusic.fragments.lyrics.LyricsFragment;
import code.name.monkey.retromusic.fragments.player.blur.BlurPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.flat.FlatPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.md3.MD3PlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.plain.PlainPlayerFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;

import com.facebook.login.DeviceAuthDialog;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.media.s4_2;
import com.lutech.musicplayer.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

// Runs one of several click actions on the target, chosen by type.
public final class HomeClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 11 have cases. Any other value runs the default, which casts the target to s4_2
     * and passes it the clicked view.
     */
    public final int type;
    public final Object target;

    public HomeClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (type){
            case 0:
                androidx.media3.ui.c_2.a_2 trackAdapter = ((androidx.media3.ui.c_2.a_2) target);
                androidx.media3.common.o_2 player = trackAdapter.this$0$.O;
                // When the field O is null nothing happens, and k0 is not dismissed either.
                if (player != null) {
                    androidx.media3.common.w_2 parameters = player.n();
                    ImmutableMap overrides = parameters.x.a;
                    // The overrides are copied into a new HashMap so entries can be removed
                    // without touching the immutable map inside the current parameters.
                    HashMap hashMap = new HashMap(overrides);
                    // Drop the overrides that apply to audio tracks.
                    Iterator iterator = hashMap.values().iterator();
                    while (iterator.hasNext()) {
                        androidx.media3.common.v_2.a_2 override = (androidx.media3.common.v_2.a_2) iterator.next();
                        // Only the first element of override.a.c decides, so an empty array would
                        // throw ArrayIndexOutOfBoundsException. For example, with overrides for
                        // track types 1 and 2, only the type 2 entry remains.
                        if (MimeTypeUtil.getTrackType(override.a.c[0].l) == 1) {
                            iterator.remove();
                        }
                    }
                    androidx.media3.common.v_2 remainingOverrides = new androidx.media3.common.v_2(hashMap);
                    // parameters.y is copied into a new set as well. remove(1) boxes its argument,
                    // so it drops the element 1 from the set rather than acting by position.
                    HashSet hashSet = new HashSet(parameters.y);
                    hashSet.remove(1);
                    androidx.media3.common.o_2 currentPlayer = trackAdapter.this$0$.O;
                    int sdkInt = VersionInfo.sdkInt;
                    // New parameters are built from parameters.a(), with the filtered overrides
                    // passed to e and the reduced set to d, then handed to the player's u method.
                    currentPlayer.u(parameters.a().e(remainingOverrides).d(hashSet).a());
                    // Slot 1 of i0.e takes the exo_track_selection_auto string, and k0 is
                    // dismissed only after the player has received the new parameters.
                    trackAdapter.this$0$.i0.e[1] = trackAdapter.this$0$.getResources().getString(R.string.exo_track_selection_auto);
                    trackAdapter.this$0$.k0.dismiss();
                }
                return;
            case 1:
                DriveModeActivity.onExitClick((DriveModeActivity) target);
                return;
            case 2:
                Bitmap bitmap = MainActivity.bitmap;
                // For this type the target is the Dialog itself rather than a fragment, and the
                // click only dismisses it.
                final Dialog this_apply = (Dialog) target;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                this_apply.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter((AlbumsFragment) target, "this$0");
                MainActivity mainActivity = ((AlbumsFragment) target).getMainActivity();
                // The event name and the parameter value are the same string. The bundle reaches
                // FirebaseAnalytics before openScreen runs.
                Bundle params2 = AnalyticsEvents.createEventBundle("event_click_button_premium_at_home", "event_click_button_premium_at_home");
                FirebaseAnalytics.getInstance(mainActivity).a(params2, "event_click_button_premium_at_home");
                // PremiumActivity opens through MainActivity.openScreen with the third argument 6,
                // the same path the theme branch of ClickDispatcher uses.
                MainActivity.openScreen(((AlbumsFragment) target).getMainActivity(), new Intent(((AlbumsFragment) target).requireActivity(), PremiumActivity.class), 6);
                return;
            case 4:
                AbsRecyclerViewFragmentVideo this$04 = (AbsRecyclerViewFragmentVideo) target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                return;
            case 5:
                FoldersFragment this$05 = (FoldersFragment) target;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                MainActivity mainActivity2 = this$05.getMainActivity();
                // The settings event is built and handed over first, and only then are the
                // settings opened through the main activity.
                Bundle params3 = AnalyticsEvents.createEventBundle("event_click_button_settings_at_home",
                        "event_click_button_settings_at_home");
                FirebaseAnalytics.getInstance(mainActivity2).a(params3, "event_click_button_settings_at_home");
                this$05.getMainActivity().openSettings();
                return;
            case 6:
                LyricsFragment.showLyricsOptions((LyricsFragment) target);
                return;
            case 7:
                Intrinsics.checkNotNullParameter((BlurPlaybackControlsFragment) target, "this$0");
                // Pauses if playing and resumes otherwise, then pulses the clicked view, which
                // therefore must be non-null.
                if (MusicPlayerRemote.isPlaying()) {
                    MusicPlayerRemote.INSTANCE.getClass();
                    MusicPlayerRemote.pauseSong();
                } else {
                    MusicPlayerRemote.INSTANCE.getClass();
                    MusicPlayerRemote.resumePlaying();
                }
                Intrinsics.checkNotNullExpressionValue(it, "it");
                AbsPlayerControlsFragment.pulseView(it);
                return;
            case 8:
                Intrinsics.checkNotNullParameter((FlatPlaybackControlsFragment) target, "this$0");
                // requireActivity() throws IllegalStateException when the fragment is detached.
                // The Kotlin check that follows only guards its non-null result.
                FragmentActivity activity = ((FlatPlaybackControlsFragment) target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                BaseFragmentUtils.showPlayerMenu(activity);
                return;
            case 9:
                Intrinsics.checkNotNullParameter((MD3PlaybackControlsFragment) target, "this$0");
                FragmentActivity activity2 = ((MD3PlaybackControlsFragment) target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                // Types 9 and 10 open the bottom sheet while type 8 opens the player menu, each
                // with the hosting activity.
                BaseFragmentUtils.showBottomSheet(activity2);
                return;
            case 10:
                Intrinsics.checkNotNullParameter((PlainPlayerFragment) target, "this$0");
                FragmentActivity activity3 = ((PlainPlayerFragment) target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity()");
                BaseFragmentUtils.showBottomSheet(activity3);
                return;
            case 11:
                DeviceAuthDialog this$0 = (DeviceAuthDialog) target;
                // The cast runs before the null check, so a target of another class fails with
                // ClassCastException first.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.Y();
                return;
            default:
                // The clicked view is passed on together with the target, and there is no null
                // check on either here.
                s4_2.a(((s4_2) target), it);
        }
    }
}
