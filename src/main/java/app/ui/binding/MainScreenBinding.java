/*
 * Bundles the main screen's views under a coordinator layout root: a header layout, a card, a
 * toolbar, a recycler view, a status bar view, two text views and a nested player controls
 * binding. Fields are set once by the constructor, and getRoot returns the coordinator layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import code.name.monkey.retromusic.views.StatusBarView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the main screen components, encapsulating various UI elements and their
 * corresponding binding instances. This section is designed to manage user interface interactions
 * within this part of the application.
 */
public final class MainScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final ConstraintLayout headerLayout;
    /**
     * Holds the whole PlayerControlsBinding5, so the player views are reached as
     * playerPanel.seekBar, playerPanel.fab and so on, and its root is a constraint layout separate
     * from this class's root.
     */
    @NonNull
    public final PlayerControlsBinding5 playerPanel;
    @NonNull
    public final MaterialCardView cardContainer;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StatusBarView statusBar;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Arguments are matched by position and several share a type, so the caller's order alone
     * decides which text view becomes titleText and which becomes subtitleText.
     */
    public MainScreenBinding(@NonNull CoordinatorLayout root,
                             @NonNull ConstraintLayout headerLayout,
                             @NonNull PlayerControlsBinding5 playerPanel,
                             @NonNull MaterialCardView cardContainer,
                             @NonNull MaterialTextView view,
                             @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView,
                             @NonNull StatusBarView statusBar, @NonNull MaterialTextView titleText,
                             @NonNull MaterialTextView subtitleText) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.playerPanel = playerPanel;
        this.cardContainer = cardContainer;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.statusBar = statusBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
