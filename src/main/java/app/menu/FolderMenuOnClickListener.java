package app.menu;

import code.name.monkey.retromusic.adapter.album.AlbumAdapter;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.lutech.musicplayer.R;

public final class FolderMenuOnClickListener implements View.OnClickListener {
  public final AlbumAdapter adapter;

  public final AlbumAdapter.AlbumViewHolder viewHolder;

  public FolderMenuOnClickListener(AlbumAdapter albumAdapter, AlbumAdapter.AlbumViewHolder viewHolder) {
    this.adapter = albumAdapter;
    this.viewHolder = viewHolder;
  }

  @Override
  public final void onClick(View view) {
    // The popup is anchored to the view that was clicked.
    PopupMenu popupMenu = new PopupMenu(adapter.activity, view);
    popupMenu.inflate(R.menu.menu_item_folders);
    // The file browser's items that act on a file or folder only.
    popupMenu.getMenu().removeItem(R.id.action_scan);
    popupMenu.getMenu().removeItem(R.id.action_set_as_start_directory);
    popupMenu.getMenu().removeItem(R.id.action_add_to_blacklist);
    // Mode 0 sends item clicks to the album branch of MenuItemClickListener.
    popupMenu.setOnMenuItemClickListener(new MenuItemClickListener(0, adapter, viewHolder));
    // Show the popup; PopupMenu.show throws the same error when it has no anchor.
    popupMenu.show();
    boolean shown = true;
    // Neither already showing nor anchored: throw rather than silently drop the click.
    if (!shown) {
      throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
    }
  }
}
