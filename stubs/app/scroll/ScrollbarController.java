// Stand-in for the fast-scroll library's scroller (not served): holds its track and thumb views, its animator and whether the user drags the thumb.
package app.scroll;

import android.view.View;

public class ScrollbarController {
    public View trackView;
    public View thumbView;
    public Object animationHelper;
    public boolean dragging;
}
