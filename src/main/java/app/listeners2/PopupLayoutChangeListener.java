/*
 * Ignores layout passes that keep the width and height, including pure moves. After a resize,
 * while k0 is showing, it calls q() and re-places k0 relative to the changed view.
 */
package app.listeners2;

import android.view.View;

public final class PopupLayoutChangeListener implements
        View.OnLayoutChangeListener {
    public final androidx.media3.ui.c_2 playerView;

    public PopupLayoutChangeListener(androidx.media3.ui.c_2 playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        androidx.media3.ui.c_2 playerView = this.playerView;
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            playerView.getClass();
        } else if (playerView.k0.isShowing()) {
            playerView.q();
            // Re-anchor the showing popup after the view's size changed.
            int xOffset = playerView.getWidth() - playerView.k0.getWidth() - playerView.m0;
            int yOffset = -playerView.k0.getHeight() - playerView.m0;
            playerView.k0.update(v, xOffset, yOffset, -1, -1);
        }
    }
}
