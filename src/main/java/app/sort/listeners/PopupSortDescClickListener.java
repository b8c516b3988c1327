/*
 * Click handler for the descending-title option of a sort popup; the preference is written before
 * the popup is dismissed.
 */
package app.sort.listeners;

import android.view.View;
import android.widget.PopupWindow;

import util.PreferenceUtil;

public final class PopupSortDescClickListener implements View.OnClickListener {
    // 0: album song sort popup, otherwise: video sort popup
    public final int kind;
    public final PopupWindow popupWindow;

    public PopupSortDescClickListener(PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Same string SortDismissListener derives when its descending title button is
                // checked.
                PreferenceUtil.setAlbumDetailSongSortOrder("title_key DESC");
                this.popupWindow.dismiss();
                return;
            default:
                // For any kind other than 0 no preference is written; the popup is only closed.
                this.popupWindow.dismiss();
                return;
        }
    }
}
