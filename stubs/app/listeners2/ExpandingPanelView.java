// Stand-in for media3 UI's player-controls layout helper in its minimal-mode role, under the shrunk
// name the merged runnable uses: it keeps the views it lays out and their state.
package app.listeners2;

import android.view.View;

import java.util.ArrayList;

public class ExpandingPanelView {
    public final View controlView;
    public View minimalControls;
    public View timeBarView;
    public boolean minimalMode;
    public int uxState;
    public final ArrayList<View> hideableViews = new ArrayList<>();

    public ExpandingPanelView(View controlView) {
        this.controlView = controlView;
    }

    /** Only views that take part in the layout are hidden in minimal mode. */
    public static boolean shouldHide(View view) {
        return view != null && view.getVisibility() != View.GONE;
    }
}
