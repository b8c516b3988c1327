/*
 * Converts the sort popup's radio buttons into a song sort order when the popup closes. It saves
 * the order and the ascending flag to preferences and reloads the fragment's songs when either
 * value changed. The order is a single column name, with DESC appended unless sortWith is checked.
 */
package app.popup;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import code.name.monkey.retromusic.fragments.ReloadType;
import code.name.monkey.retromusic.fragments.folder.DetailFolderFragment;

import util.PreferenceUtil;

public final class SortOrderDismissListener implements PopupWindow.OnDismissListener {
  public final RadioButton dateRadio;

  public final RadioButton sortWith;

  public final RadioButton titleRadio;

  public final RadioButton sizeRadio;

  public final RadioButton durationRadio;

  public final DetailFolderFragment fragment;

  public final ViewGroup root;

  public SortOrderDismissListener(RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5, DetailFolderFragment detailFolderFragment, ViewGroup viewGroup) {
    dateRadio = radioButton;
    sortWith = radioButton2;
    titleRadio = radioButton3;
    sizeRadio = radioButton4;
    durationRadio = radioButton5;
    fragment = detailFolderFragment;
    root = viewGroup;
  }

  @Override
  public final void onDismiss() {
    // Build the sort order from the chosen field; sortWith checked means ascending.
    String sortOrder;
    // The first checked field wins, in the order date, title, size, duration. For example, title
    // checked with sortWith unchecked gives "title DESC".
    if (dateRadio.isChecked()) {
      if (sortWith.isChecked()) {
        sortOrder = "date_modified";
      } else {
        sortOrder = "date_modified DESC";
      }
    } else if (titleRadio.isChecked()) {
      if (sortWith.isChecked()) {
        sortOrder = "title";
      } else {
        sortOrder = "title DESC";
      }
    } else if (sizeRadio.isChecked()) {
      if (sortWith.isChecked()) {
        sortOrder = "_size";
      } else {
        sortOrder = "_size DESC";
      }
    } else if (durationRadio.isChecked()) {
      if (sortWith.isChecked()) {
        sortOrder = "duration";
      } else {
        sortOrder = "duration DESC";
      }
    } else {
      // When no field is checked, the order falls back to the most recently modified first, the
      // same result as date unchecked.
      sortOrder = "date_modified DESC";
    }
    // Comparing with the stored value skips the write and the reload when nothing changed.
    if (!sortOrder.equals(PreferenceUtil.getSongSortOrderDetail())) {
      PreferenceUtil.setSongSortOrderDetail(sortOrder);
      fragment.getViewModel().reload(ReloadType.Songs);
    }
    // This check is separate from the order check. Flipping only the direction changes both the
    // order string and the flag, so each branch calls reload.
    if (PreferenceUtil.getSongSortTypeDetail() != sortWith.isChecked()) {
      boolean checked = sortWith.isChecked();
      SharedPreferences.Editor editor = PreferenceUtil.getSharedPreferences().edit();
      editor.putBoolean("SONG_SORT_TYPE_DETAIL", checked);
      editor.apply();
      fragment.getViewModel().reload(ReloadType.Songs);
    }
    // The root's overlay is cleared on every dismiss, whether or not anything was saved.
    root.getOverlay().clear();
  }
}
