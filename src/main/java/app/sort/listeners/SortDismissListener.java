/*
 * When the album sort popup closes, reads which of four radio buttons is checked, turns that into
 * a sort order string, saves it if it changed and applies it to the album details fragment.
 */
package app.sort.listeners;

import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import code.name.monkey.retromusic.fragments.albums.AlbumDetailsFragment;

import util.PreferenceUtil;

public final class SortDismissListener implements PopupWindow.OnDismissListener {
    public final RadioButton titleAscButton;
    public final RadioButton titleDescButton;
    public final RadioButton trackButton;
    public final RadioButton durationButton;
    public final AlbumDetailsFragment fragment;
    public final ViewGroup root;

    public SortDismissListener(RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, AlbumDetailsFragment albumDetailsFragment, ViewGroup viewGroup) {
        this.titleAscButton = radioButton;
        this.titleDescButton = radioButton2;
        this.trackButton = radioButton3;
        this.durationButton = radioButton4;
        this.fragment = albumDetailsFragment;
        this.root = viewGroup;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        String sortOrder;
        // Buttons are tested in a fixed order, title ascending first, so the earliest checked one
        // wins; with none checked the order falls back to "title_key".
        if (!this.titleAscButton.isChecked()) {
            if (this.titleDescButton.isChecked()) {
                sortOrder = "title_key DESC";
            } else if (this.trackButton.isChecked()) {
                sortOrder = "track, title_key";
            } else if (this.durationButton.isChecked()) {
                sortOrder = "duration DESC";
            } else {
                sortOrder = "title_key";
            }
        } else {
            sortOrder = "title_key";
        }
        // The write is skipped when the value is unchanged; e.g. stored "title_key" with track
        // checked gives "track, title_key", which is saved.
        if (!sortOrder.equals(PreferenceUtil.getAlbumDetailSongSortOrder())) {
            PreferenceUtil.setAlbumDetailSongSortOrder(sortOrder);
        }
        // Applied on every dismiss, even when the stored order did not change.
        this.fragment.applySongSortOrder(sortOrder);
        // Removes everything drawn in the root's overlay once the popup is gone.
        this.root.getOverlay().clear();
    }
}
