/*
 * Serves as one View.OnClickListener for many screens. It stores a target and an integer selector,
 * and onClick casts the target by that selector and runs the matching summary_real overload; the
 * clicked view itself is never used. Selectors 0 to 9 cover a media3 UI row holder, two permission
 * activities, a crop activity, an album-sort popup, the video list, the folders list, two player
 * fragments and the simple playback controls. Any other value is treated as a password visibility
 * toggle. A target of the wrong type for its selector throws ClassCastException on the click.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.common.EventBundles;
import app.compat.ViewIdHelper;
import app.permission.PermissionPromptActivity;
import app.textfield.PasswordToggleDelegate;
import util.PreferenceUtil;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.PermissionVer50Activity;
import code.name.monkey.retromusic.activities.theme.CropImageActivity;
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragmentVideo;
import code.name.monkey.retromusic.fragments.base.PlayerControlsHelper;
import code.name.monkey.retromusic.fragments.folder.FoldersFragment;
import code.name.monkey.retromusic.fragments.player.card.CardFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerFragment;
import code.name.monkey.retromusic.fragments.player.simple.SimplePlaybackControlsFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lutech.musicplayer.R;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick; every value above 9 goes to the password toggle.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                final androidx.media3.ui.c_2.f_2 actualAdapter = (androidx.media3.ui.c_2.f_2) target;
                summary_real(actualAdapter);
                return;
            case 1:
                final PermissionVer50Activity actualAdapter1 = (PermissionVer50Activity) target;
                summary_real(actualAdapter1);
                return;
            case 2:
                final PermissionPromptActivity actualAdapter2 = (PermissionPromptActivity) target;
                summary_real(actualAdapter2);
                return;
            case 3:
                final CropImageActivity actualAdapter3 = (CropImageActivity) target;
                summary_real(actualAdapter3);
                return;
            case 4:
                final PopupWindow actualAdapter4 = (PopupWindow) target;
                summary_real(actualAdapter4);
                return;
            case 5:
                final AbsRecyclerViewFragmentVideo actualAdapter5 = (AbsRecyclerViewFragmentVideo) target;
                summary_real(actualAdapter5);
                return;
            case 6:
                final FoldersFragment actualAdapter6 = (FoldersFragment) target;
                summary_real(actualAdapter6);
                return;
            case 7:
                final CardFragment actualAdapter7 = (CardFragment) target;
                summary_real(actualAdapter7);
                return;
            case 8:
                final PlayerFragment actualAdapter8 = (PlayerFragment) target;
                summary_real(actualAdapter8);
                return;
            case 9:
                final SimplePlaybackControlsFragment actualAdapter9 = (SimplePlaybackControlsFragment) target;
                summary_real(actualAdapter9);
                return;
            default:
                final PasswordToggleDelegate actualAdapter10 = (PasswordToggleDelegate) target;
                summary_real(actualAdapter10);
        }
    }



    /**
     * Row 0 passes playerView.j0 to e(), and row 1 passes o0. Any other position, including -1
     * (RecyclerView.NO_POSITION) from a detached holder, only dismisses the popup k0.
     */
    private  void summary_real(androidx.media3.ui.c_2.f_2 holder) {
        androidx.media3.ui.c_2 playerView = holder.this$0;
        int position = holder.getAdapterPosition();
        if (position == 0) {
            playerView.e(playerView.j0);
        } else if (position == 1) {
            playerView.e(playerView.o0);
        } else {
            playerView.k0.dismiss();
        }
    }


    private  void summary_real(PermissionVer50Activity activity) {
        // Uses request code 101 for the BLUETOOTH_CONNECT request.
        ViewIdHelper.requestPermissions(activity, new String[]{"android.permission.BLUETOOTH_CONNECT"}, 101);
    }


    /**
     * Opens the system app-details settings page for this app. The package: URI built from
     * getPackageName() tells Settings which app to show, so the user can change its permissions
     * there.
     */
    private  void summary_real(PermissionPromptActivity context) {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        String packageName = context.getPackageName();
        intent.setData(Uri.fromParts("package", packageName, (String)null));
        context.startActivity(intent);
    }


    private  void summary_real(CropImageActivity activity) {
        activity.finish();
    }


    private  void summary_real(PopupWindow popupWindow) {
        // Saves descending order by album_key as the album sort, then closes the popup.
        PreferenceUtil.setAlbumSortOrder("album_key DESC");
        popupWindow.dismiss();
    }


    /**
     * Records the click through FirebaseAnalytics under event_click_button_settings_at_home. It
     * then opens settings on the host MainActivity, which getMainActivity() fetches a second time.
     */
    private  void summary_real(AbsRecyclerViewFragmentVideo fragmentVideo) {
        MainActivity activity = fragmentVideo.getMainActivity();
        Bundle bundle = EventBundles.create("event_click_button_settings_at_home",
                "event_click_button_settings_at_home");
        FirebaseAnalytics.getInstance(activity).a(bundle, "event_click_button_settings_at_home");
        fragmentVideo.getMainActivity().openSettings();
    }


    private  void summary_real(FoldersFragment fragment) {
        // Navigates to R.id.action_search with the fragment's own NavOptions, using the object
        // that l_2.f(fragment) returns.
        com.google.common.collect.l_2.f(fragment).navigate(R.id.action_search, null, fragment.getNavOptions(), null);
    }


    /**
     * Treats the click as a back press on the host activity. requireActivity() throws
     * IllegalStateException if the fragment is no longer attached.
     */
    private  void summary_real(CardFragment fragment) {
        fragment.requireActivity().onBackPressed();
    }


    /**
     * Same back-press handling as the card player: requireActivity() throws if the fragment is
     * detached.
     */
    private  void summary_real(PlayerFragment fragment) {
        fragment.requireActivity().onBackPressed();
    }


    /**
     * Hands the host activity to PlayerControlsHelper. requireActivity() throws if the fragment is
     * detached.
     */
    private  void summary_real(SimplePlaybackControlsFragment fragment) {
        FragmentActivity activity = fragment.requireActivity();
        PlayerControlsHelper.onControlClicked(activity);
    }


    /**
     * Toggles the field between masked and plain text. When the delegate has no edit text, the
     * whole click is ignored.
     */
    private  void summary_real(PasswordToggleDelegate delegate) {
        TextView editText = delegate.editText;
        if(editText != null) {
            int selectionEnd = editText.getSelectionEnd();
            TextView current = delegate.editText;
            // hidden is true only for a PasswordTransformationMethod, so any other transformation,
            // or none, counts as visible and switches to masked.
            boolean hidden = current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod;
            if(hidden) {
                delegate.editText.setTransformationMethod(null);
            } else {
                delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // Restore the cursor, which resets when the transformation changes
            if(selectionEnd >= 0) {
                delegate.editText.setSelection(selectionEnd);
            }

            // Called last, after the text mode and cursor are settled.
            delegate.refreshState();
        }
    }
}
