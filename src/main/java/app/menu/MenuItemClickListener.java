/*
 * Handles popup menu clicks for two kinds of host, chosen by element. For 0 it applies the song
 * menu action to every song of the album in the clicked row. For any other value it passes the
 * item to FolderFragment's file menu handler along with the target File.
 */
package app.menu;

import code.name.monkey.retromusic.adapter.album.AlbumAdapter;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import code.name.monkey.retromusic.fragments.folder.FolderFragment;
import code.name.monkey.retromusic.helper.menu.SongsMenuHelper;
import code.name.monkey.retromusic.model.Album;

import java.io.File;
import java.util.ArrayList;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  // Selects which of the two menus this listener handles.
  public final int element;

  public final Object host;

  public final Object target;

  public MenuItemClickListener(int element, Object host, Object target) {
    this.element = element;
    this.host = host;
    this.target = target;
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    switch (this.element) {
      case 0:
        {
          AlbumAdapter adapter = (AlbumAdapter) this.host;
          AlbumAdapter.AlbumViewHolder viewHolder = (AlbumAdapter.AlbumViewHolder) this.target;
          FragmentActivity activity = adapter.activity;
          // The row's current layout position is used as the index into dataSet.
          Album album = adapter.dataSet.get(viewHolder.getLayoutPosition());
          // The album's songs are copied into a new ArrayList, which is what the helper receives.
          ArrayList list = new ArrayList<>();
          list.addAll(album.getSongs());
          return SongsMenuHelper.handleMenuClick(activity, list, menuItem.getItemId());
        }
      default:
        // Any element other than 0 needs a FolderFragment host and a File target, or the casts
        // throw ClassCastException.
        return FolderFragment.onFileMenuItemClick((FolderFragment) this.host, (File) this.target, menuItem);
    }
  }
}
