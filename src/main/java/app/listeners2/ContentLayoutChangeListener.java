/*
 * Reacts to layout changes by measuring the toolbar binding's root, center, start, end and bar
 * views to decide whether the full layout fits. It compares the root's inner size with the space
 * those views need, stores the result in owner.compactMode, and posts follow-up runnables to the
 * changed view instead of acting inside the layout pass. A missing center or bar view counts as
 * zero size.
 */
package app.listeners2;

import android.view.View;
import android.view.ViewGroup;

import app.callbacks2.DispatchRunnable;

public final class ContentLayoutChangeListener implements View.OnLayoutChangeListener {

    public final IncludedToolbarBinding owner;

    public ContentLayoutChangeListener(IncludedToolbarBinding owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        IncludedToolbarBinding owner = this.owner;
        int availableWidth = owner.root.getWidth() - owner.root.getPaddingLeft() - owner.root.getPaddingRight();
        int availableHeight = owner.root.getHeight() - owner.root.getPaddingBottom() - owner.root.getPaddingTop();
        int centerWidth = IncludedToolbarBinding.getWidthWithMargins(owner.centerView);
        View center = owner.centerView;
        int horizontalPadding;
        if(center != null) {
            int paddingLeft = center.getPaddingLeft();
            horizontalPadding = owner.centerView.getPaddingRight() + paddingLeft;
        } else {
            horizontalPadding = 0;
        }

        // Subtracting the padding leaves the center view's content width plus its margins.
        int centerContentWidth = centerWidth - horizontalPadding;
        center = owner.centerView;
        int centerHeight;
        if(center == null) {
            centerHeight = 0;
        } else {
            centerHeight = center.getHeight();
            ViewGroup.LayoutParams layoutParams = center.getLayoutParams();
            if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
                centerHeight += params.topMargin + params.bottomMargin;
            }
        }

        center = owner.centerView;
        int verticalPadding;
        if(center != null) {
            int paddingTop = center.getPaddingTop();
            verticalPadding = owner.centerView.getPaddingBottom() + paddingTop;
        } else {
            verticalPadding = 0;
        }

        int centerContentHeight = centerHeight - verticalPadding;
        int startWidth = IncludedToolbarBinding.getWidthWithMargins(owner.startView);
        // The full layout needs the larger of two widths: the center content, or the start and end
        // views side by side. Example: center 300, start 120 and end 150 give minWidth 300. The
        // inner width must be strictly greater than this.
        int minWidth = Math.max(centerContentWidth, IncludedToolbarBinding.getWidthWithMargins(owner.endView) + startWidth);
        View bar = owner.barView;
        int barHeight;
        if(bar == null) {
            barHeight = 0;
        } else {
            barHeight = bar.getHeight();
            ViewGroup.LayoutParams layoutParams = bar.getLayoutParams();
            if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutParams;
                barHeight += params.topMargin + params.bottomMargin;
            }
        }

        // Switch to the compact layout when the full one does not fit
        boolean compact;
        // Example: a bar 56 px high including margins and a center content height of 200 need more
        // than 312 px of inner height. An exact match already switches to compact.
        if(availableWidth > minWidth && availableHeight > barHeight * 2 + centerContentHeight) {
            compact = false;
        } else {
            compact = true;
        }

        if(owner.compactMode != compact) {
            owner.compactMode = compact;
            // A runnable is posted only when the mode actually flips, so repeated layouts in the
            // same mode queue nothing.
            v.post(new androidx.activity.l_2(owner, 1));
        }

        // In compact mode a change in the view's width is ignored; otherwise a changed width posts
        // a DispatchRunnable.
        boolean widthChanged = right - left != oldRight - oldLeft;
        if(!owner.compactMode && widthChanged) {
            v.post(new DispatchRunnable(owner, 2));
        }

    }

}
