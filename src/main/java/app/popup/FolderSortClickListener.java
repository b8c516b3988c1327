/*
 * Handles a click in a sort popup. Element 0 stores SONG_DATE as the song sort key and then closes
 * the popup, and any other element only closes it.
 */
package app.popup;

import android.view.View;
import android.widget.PopupWindow;

import util.PreferenceUtil;

public final class FolderSortClickListener implements View.OnClickListener {
  public final int element;

  public final PopupWindow popupWindow;

  public FolderSortClickListener(PopupWindow popupWindow, int element) {
    this.element = element;
    this.popupWindow = popupWindow;
  }

  @Override
  public final void onClick(View view) {
    switch (this.element) {
      case 0:
        // The key is written before dismiss, so it is already stored when the popup's dismiss
        // listener runs.
        PreferenceUtil.setSongSortKey("SONG_DATE");
        this.popupWindow.dismiss();
        return;
      default:
        this.popupWindow.dismiss();
        return;
    }
  }
}
