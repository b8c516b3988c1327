// Stand-in for media3 UI's player-controls layout helper under the shrunk name the merged listeners
// use (with the header views two of them fade): it keeps its views and animation state.
package app.listeners2;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

public class IncludedToolbarBinding {
    public final View root;
    public View centerView;
    public View startView;
    public View endView;
    public View barView;
    public View imgIcon;
    public View txtTitle;
    public View btnEdit;
    public boolean compactMode;
    public Animator queuedAnimator;
    public Animator initialAnimator;
    public Runnable delayedAction;
    public float animationProgress;
    public boolean updatePending;

    public IncludedToolbarBinding(View root) {
        this.root = root;
    }

    /** The view's width with its horizontal margins; 0 for no view. */
    public static int getWidthWithMargins(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    /** A click on one of the views asks for the layout to be updated. */
    public static void onViewClicked(IncludedToolbarBinding owner, View view) {
        owner.updatePending = true;
    }

    /** Moves the bar by the progress of its show/hide animation. */
    public void setAnimationProgress(float progress) {
        animationProgress = progress;
        if (barView != null) {
            barView.setTranslationY(barView.getHeight() * progress);
        }
    }

    public void applyPendingUpdate() {
        if (updatePending) {
            updatePending = false;
            root.requestLayout();
        }
    }
}
