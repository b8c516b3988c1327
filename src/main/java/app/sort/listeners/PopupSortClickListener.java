/*
 * Handles one option in a sort popup: it stores a fixed sort order in preferences and then closes
 * the popup, with kind choosing which preference is written.
 */
package app.sort.listeners;

import android.view.View;
import android.widget.PopupWindow;

import util.PreferenceUtil;

public final class PopupSortClickListener implements View.OnClickListener {
    // 0: album song sort popup, otherwise: video sort popup
    public final int kind;
    public final PopupWindow popupWindow;

    public PopupSortClickListener(PopupWindow popupWindow, int kind) {
        this.kind = kind;
        this.popupWindow = popupWindow;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Album detail songs, ascending by title key.
                PreferenceUtil.setAlbumDetailSongSortOrder("title_key");
                this.popupWindow.dismiss();
                return;
            default:
                // Stores a video sort key instead; dismissing afterwards fires any dismiss
                // listener set on the popup.
                PreferenceUtil.setVideoSortOrder("VIDEO_LENGTH");
                this.popupWindow.dismiss();
                return;
        }
    }
}
