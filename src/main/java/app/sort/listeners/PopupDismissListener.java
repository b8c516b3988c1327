package app.sort.listeners;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import code.name.monkey.retromusic.fragments.albums.AlbumsFragment;

/**
 * When the albums' sort popup closes, the albums are loaded again in the order it stored, and
 * what was drawn on root's overlay while the popup was open is cleared.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final AlbumsFragment fragment;

    public final ViewGroup root;

    public PopupDismissListener(AlbumsFragment fragment, ViewGroup root) {
        this.fragment = fragment;
        this.root = root;
    }

    @Override
    public final void onDismiss() {
        fragment.reloadData();
        root.getOverlay().clear();
    }
}
