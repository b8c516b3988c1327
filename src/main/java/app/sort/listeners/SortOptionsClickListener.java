/*
 * Routes one click interface to eight actions chosen by kind: saving a duration sort, opening
 * settings with an analytics event, opening the scan screen, going back from two player screens,
 * navigating from a third, closing the queue dialog, or toggling a date picker's input mode. Each
 * kind casts target to a different type, so kind must be paired with a matching object or the
 * click throws ClassCastException.
 */
package app.sort.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.EventBundle;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.ScanMusicActivity;
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.player.adaptive.AdaptiveFragment;
import code.name.monkey.retromusic.fragments.player.fit.FitFragment;
import code.name.monkey.retromusic.fragments.player.peek.PeekPlayerFragment;
import code.name.monkey.retromusic.fragments.queue.TabPlayingQueueFragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.firebase.analytics.FirebaseAnalytics;

import util.PreferenceUtil;

public final class SortOptionsClickListener implements View.OnClickListener {
    // Selects which click handler this instance stands for
    public final int kind;
    public final Object target;

    public SortOptionsClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    PopupWindow popupWindow = (PopupWindow) this.target;
                    // Album songs sorted by duration, longest first, saved before the popup
                    // closes.
                    PreferenceUtil.setAlbumDetailSongSortOrder("duration DESC");
                    popupWindow.dismiss();
                    return;
                }
            case 1:
                {
                    // target must be an AbsRecyclerViewFragment, viewed through its
                    // AbsMainActivityFragment type to reach getMainActivity().
                    AbsMainActivityFragment fragment = (AbsRecyclerViewFragment) this.target;
                    MainActivity activity = fragment.getMainActivity();
                    Bundle bundle = EventBundle.create("event_click_button_settings_at_home",
                            "event_click_button_settings_at_home");
                    // The same string is used for both bundle values and as the event name; the
                    // bundle goes to the activity's analytics instance before settings is opened.
                    FirebaseAnalytics.getInstance(activity).a(bundle, "event_click_button_settings_at_home");
                    fragment.getMainActivity().openSettings();
                    return;
                }
            case 2:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    // Explicit intent for the scan screen; requireContext() throws if the fragment
                    // is detached.
                    Intent intent = new Intent(fragment.requireContext(), ScanMusicActivity.class);
                    // Launched through MainActivity's static helper with the host activity and the
                    // argument 6, not with startActivity directly.
                    MainActivity.openScreen(fragment.getMainActivity(), intent, 6);
                    return;
                }
            case 3:
                {
                    Fragment fragment = (AdaptiveFragment) this.target;
                    // Both player layouts close by handing the click to the activity's back
                    // handling, as a system back press would.
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            case 4:
                {
                    Fragment fragment = (FitFragment) this.target;
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            case 5:
                {
                    Fragment fragment = (PeekPlayerFragment) this.target;
                    FragmentActivity activity = fragment.requireActivity();
                    // Navigation starts from the hosting activity; requireActivity() throws
                    // IllegalStateException if the fragment is not attached.
                    BaseFragmentUtils.navigateFrom(activity);
                    return;
                }
            case 6:
                {
                    TabPlayingQueueFragment fragment = (TabPlayingQueueFragment) this.target;
                    // The fragment's dialog field must be set by the time of the click, or
                    // dismiss() throws NullPointerException.
                    Dialog dialog = fragment.dialog;
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    // Switches the picker between calendar and text input. The picker's own
                    // state is private to the material library, so its header toggle is clicked.
                    MaterialDatePicker picker = (MaterialDatePicker) this.target;
                    // Every kind from 7 up, and any negative kind, ends here; requireView() throws
                    // if the picker's view does not exist yet.
                    picker.requireView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
                    return;
                }
        }
    }
}
