/*
 * Handles a dialog button click by passing the confirmation to BaseFragmentUtils.onConfirm with
 * the fragment's activity. It skips the call once the fragment is no longer added.
 */
package app.menu;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import code.name.monkey.retromusic.adapter.album.AlbumCoverPagerAdapter;
import code.name.monkey.retromusic.fragments.base.BaseFragmentUtils;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
  public final AlbumCoverPagerAdapter.AlbumCoverFragment fragment;

  public ConfirmDialogClickListener(AlbumCoverPagerAdapter.AlbumCoverFragment albumCoverFragment) {
    this.fragment = albumCoverFragment;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    Fragment fragment = this.fragment;
    // requireActivity throws IllegalStateException when the fragment is detached, so this check
    // turns a late click into a no-op.
    if (fragment.isAdded()) {
      FragmentActivity activity = fragment.requireActivity();
      BaseFragmentUtils.onConfirm(activity);
    }
  }
}
