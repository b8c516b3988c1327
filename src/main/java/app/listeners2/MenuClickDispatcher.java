/*
 * Serves as another click listener keyed by a type code and a target. It handles the tag editor's
 * image-update chooser, album cover options, the home menu button, player menus and bottom sheets,
 * and play/pause. Each click casts the target to its branch's class, and a mismatch throws
 * ClassCastException. Most branches run Kotlin's non-null check on the target before acting.
 */
package app.listeners2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.ColorButtonsListener;

import choices.ItemClickDispatcher;

import dialogs.AlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.activities.tageditor.AbsTagEditorActivity;
import code.name.monkey.retromusic.adapter.album.AlbumCoverPagerAdapter;
import code.name.monkey.retromusic.fragments.base.AbsPlayerControlsFragment;
import code.name.monkey.retromusic.fragments.base.AbsRecyclerViewFragment;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;
import code.name.monkey.retromusic.fragments.player.blur.BlurPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.fit.FitPlaybackControlsFragment;
import code.name.monkey.retromusic.fragments.player.plain.PlainPlaybackControlsFragment;
import code.name.monkey.retromusic.helper.MusicPlayerRemote;

import com.lutech.musicplayer.R;

// Runs one of several click actions on the target, chosen by type.
public final class MenuClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 5 have cases. Any other value runs the default, which toggles playback and needs
     * a PlainPlaybackControlsFragment target.
     */
    public final int type;
    public final Object target;

    public MenuClickDispatcher(Object target, int type) {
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
                Intrinsics.checkNotNullParameter((AbsTagEditorActivity) target, "this$0");
                AlertDialogBuilder builder = new AlertDialogBuilder(((AbsTagEditorActivity) target), 0);
                builder.setTitle(R.string.update_image);
                // If items was never set, Kotlin's UninitializedPropertyAccessException is thrown
                // before any dialog is built or shown.
                if(((AbsTagEditorActivity) target).items == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("items");
                    throw null;
                }
                // The list is turned into a String array for the chooser, and a pick is routed to
                // an ItemClickDispatcher of type 0 bound to the same activity.
                builder.setItems((CharSequence[]) ((AbsTagEditorActivity) target).items.toArray(new String[0]), new ItemClickDispatcher(((AbsTagEditorActivity) target), 0));
                // The cancel button is given a null listener, and create() is called only after
                // title, items and button are all set.
                androidx.appcompat.app.d_2 dialog = builder.setNegativeButton(R.string.action_cancel, null).create();
                // The show listener must be attached before show() so that it runs on this
                // showing.
                dialog.setOnShowListener(new ColorButtonsListener(dialog));
                dialog.show();
                return;
            case 2:
                AlbumCoverPagerAdapter.AlbumCoverFragment.showOptions((AlbumCoverPagerAdapter.AlbumCoverFragment) target);
                return;
            case 3:
                Intrinsics.checkNotNullParameter((AbsRecyclerViewFragment) target, "this$0");
                ((AbsRecyclerViewFragment) target).getMainActivity().onMenuClicked();
                return;
            case 4:
                Intrinsics.checkNotNullParameter((BlurPlaybackControlsFragment) target, "this$0");
                FragmentActivity activity = ((BlurPlaybackControlsFragment) target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Blur controls open the player menu here, while fit controls in the next branch
                // open the bottom sheet. Both use requireActivity(), which throws if the fragment
                // is detached.
                BaseFragmentUtils.showPlayerMenu(activity);
                return;
            case 5:
                Intrinsics.checkNotNullParameter((FitPlaybackControlsFragment) target, "this$0");
                FragmentActivity activity2 = ((FitPlaybackControlsFragment) target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity()");
                BaseFragmentUtils.showBottomSheet(activity2);
                return;
            default:
                Intrinsics.checkNotNullParameter((PlainPlaybackControlsFragment) target, "this$0");
                // Pauses if playing and resumes otherwise, then pulses the clicked view as
                // feedback, so the view must be non-null.
                if (MusicPlayerRemote.isPlaying()) {
                    MusicPlayerRemote.INSTANCE.getClass();
                    MusicPlayerRemote.pauseSong();
                } else {
                    MusicPlayerRemote.INSTANCE.getClass();
                    MusicPlayerRemote.resumePlaying();
                }
                Intrinsics.checkNotNullExpressionValue(it, "it");
                AbsPlayerControlsFragment.pulseView(it);
        }
    }
}
