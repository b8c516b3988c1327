/*
 * Routes a click to one of nine behaviours, chosen by an integer action id fixed at construction.
 * The receiving object is stored untyped and cast inside the matching branch. Ids 0 through 7 each
 * make one call on a particular activity or fragment: launching FeedbackActivity, showing the
 * equalizer preset dialog, opening recycler search, forwarding to the main activity's menu
 * handler, or opening cover and detail screens. Any other id opens the queue-deletion dialog of a
 * TabPlayingQueueFragment. That dialog is created once and stored on the fragment, so later clicks
 * reuse it.
 */
package app.listeners3;

import app.ui.binding.DeleteListQueueDialogBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import code.name.monkey.retromusic.activities.MainActivity;
import code.name.monkey.retromusic.activities.equalizer.EqualizerActivity;
import code.name.monkey.retromusic.activities.feedback.FeedbackActivity;
import code.name.monkey.retromusic.fragments.base.AbsMainActivityFragment;
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.home.HomeFragment;
import code.name.monkey.retromusic.fragments.player.PlayerAlbumCoverFragment;
import code.name.monkey.retromusic.fragments.player.color.ColorPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.material.MaterialControlsFragment;
import code.name.monkey.retromusic.fragments.player.normal.PlayerPlaybackControlsFragmentNew;
import code.name.monkey.retromusic.fragments.queue.TabPlayingQueueFragment;

import app.listeners2.ClickDispatcher;
import app.sort.listeners.SortOptionsClickListener;

import java.util.Objects;

public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * The id and the target's type must match what the chosen branch expects. A mismatched target
     * fails with ClassCastException only when the view is clicked, not at construction.
     */
    public final int action;
    /**
     * This is held as Object so that one listener class can serve every branch, and each branch
     * casts it to its own type.
     */
    public final Object target;

    public DialogActionClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    // The action id selects which click handler runs for the target.
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.closeMenu();
                mainActivity.startActivity(new Intent(mainActivity, FeedbackActivity.class));
                return;
            }
            case 1: {
                EqualizerActivity equalizerActivity = (EqualizerActivity) this.target;
                // The preset dialog is read from the activity field at click time, not at
                // construction. It must be built by the first click, or show() throws
                // NullPointerException.
                Dialog presetDialog = equalizerActivity.mPresetDialog;
                presetDialog.show();
                return;
            }
            case 2: {
                AbsRecyclerViewFragment recyclerViewFragment = (AbsRecyclerViewFragment) this.target;
                recyclerViewFragment.openSearch();
                return;
            }
            case 3: {
                AbsMainActivityFragment homeFragment = (HomeFragment) this.target;
                homeFragment.getMainActivity().onMenuClicked();
                return;
            }
            case 4: {
                PlayerAlbumCoverFragment coverFragment = (PlayerAlbumCoverFragment) this.target;
                // The fragment is used only while attached, because requireActivity() throws when
                // there is no host. A click arriving after detach does nothing.
                if (coverFragment.isAdded()) {
                    FragmentActivity activity = coverFragment.requireActivity();
                    BaseFragmentUtils.openCoverDetails(activity);
                }
                return;
            }
            case 5: {
                ColorPlaybackControlsFragment controlsFragment = (ColorPlaybackControlsFragment) this.target;
                // requireActivity() throws IllegalStateException if the fragment is not attached
                // to an activity when the click arrives.
                FragmentActivity activity = controlsFragment.requireActivity();
                BaseFragmentUtils.openSecondaryDetails(activity);
                return;
            }
            case 6: {
                MaterialControlsFragment controlsFragment = (MaterialControlsFragment) this.target;
                FragmentActivity activity = controlsFragment.requireActivity();
                BaseFragmentUtils.openPrimaryDetails(activity);
                return;
            }
            case 7:
                // This delegates to a static handler on the fragment class, passing the target as
                // its argument.
                PlayerPlaybackControlsFragmentNew.onShuffleClick((PlayerPlaybackControlsFragmentNew) this.target);
                return;
            default: {
                // Every id outside 0 to 7 lands here, so a listener built with any such id needs a
                // TabPlayingQueueFragment as its target.
                TabPlayingQueueFragment queueFragment = (TabPlayingQueueFragment) this.target;
                Dialog existingDialog = queueFragment.dialog;
                // A non-null dialog on the fragment means an earlier click already built it, so it
                // is only shown again.
                if (existingDialog != null) {
                    existingDialog.show();
                } else {
                    // The dialog is built on first use and reused afterwards.
                    DeleteListQueueDialogBinding binding = DeleteListQueueDialogBinding.inflate(queueFragment.getLayoutInflater());
                    // fragmentContext must be non-null here, or requireNonNull throws before any
                    // dialog exists.
                    Context context = queueFragment.fragmentContext;
                    Objects.requireNonNull(context);
                    ConstraintLayout root = binding.rootView;
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(root);
                    dialog.setCanceledOnTouchOutside(true);
                    Window window = dialog.getWindow();
                    Objects.requireNonNull(window);
                    // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The window spans the
                    // full width and takes the height of its content.
                    window.setLayout(-1, -2);
                    // Colour 0 is fully transparent, so the window frame adds no background of its
                    // own behind the inflated layout.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    // The dialog is stored before it is shown, so the next click takes the reuse
                    // branch above instead of inflating a second dialog.
                    queueFragment.dialog = dialog;
                    // The cancel and delete buttons get listeners from two other dispatcher
                    // classes. Each receives the fragment plus an action id that selects its
                    // behaviour in that class.
                    binding.cancelButton.setOnClickListener(new SortOptionsClickListener(queueFragment, 6));
                    binding.deleteButton.setOnClickListener(new ClickDispatcher(queueFragment, 9));
                    Dialog createdDialog = queueFragment.dialog;
                    Objects.requireNonNull(createdDialog);
                    createdDialog.show();
                }
                return;
            }
        }
    }
}
