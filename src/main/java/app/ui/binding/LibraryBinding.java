/*
 * Binds a library screen: bind takes an inflated root, which must be a CoordinatorLayout, and
 * finds each child view by id, returning a LibraryBinding only when all of them are present.
 * Lookups run in a fixed order, and a local id is updated before each one so that, on the first
 * failure, the exception names that view. The root is stored twice, as root and as contentView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.lutech.musicplayer.R;

public final class LibraryBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final CoordinatorLayout contentView;
    @NonNull
    public final LinearLayout emptyView;
    @NonNull
    public final MaterialTextView emptyText;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final InsetsRecyclerView recyclerView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Stores views as given without any lookup; bind is the path that verifies them first.
     */
    public LibraryBinding(
            @NonNull CoordinatorLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull FloatingActionButton addButton,
            @NonNull CoordinatorLayout contentView,
            @NonNull LinearLayout emptyView,
            @NonNull MaterialTextView emptyText,
            @NonNull CircularProgressIndicator progressIndicator,
            @NonNull InsetsRecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.addButton = addButton;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.emptyText = emptyText;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    // Looks up every required child view; throws naming the first one that is missing.
    @NonNull
    public static LibraryBinding bind(@NonNull View rootView) {
        // id holds the id of the view being sought before each lookup, so when a lookup returns
        // null the code falls through to the throw with that id. Example: if appBarLayout is found
        // but btnAddSong is not, id is btnAddSong's id when the exception is built.
        int id = R.id.appBarLayout;
        // findChildViewById searches the root's children for the id and returns null when none
        // matches, which each nested if tests before going deeper.
        AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBar != null) {
            id = R.id.btnAddSong;
            FloatingActionButton addButton = (FloatingActionButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btnAddSong);
            if (addButton != null) {
                // The root itself is cast, not looked up; a root of another type throws
                // ClassCastException here rather than the missing-view exception.
                CoordinatorLayout contentView = (CoordinatorLayout) rootView;
                id = android.R.id.empty;
                LinearLayout emptyView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, android.R.id.empty);
                if (emptyView != null) {
                    id = R.id.emptyText;
                    MaterialTextView emptyText = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.emptyText);
                    if (emptyText != null) {
                        id = R.id.imgEmpty;
                        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.imgEmpty) != null) {
                            id = R.id.progressIndicator;
                            CircularProgressIndicator progressIndicator = (CircularProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                    R.id.progressIndicator);
                            if (progressIndicator != null) {
                                id = R.id.recyclerView;
                                InsetsRecyclerView recyclerView = (InsetsRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                                if (recyclerView != null) {
                                    id = R.id.toolbar;
                                    MaterialToolbar toolbar = (MaterialToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        // contentView is passed for both the root and contentView
                                        // parameters, so the two fields hold the same
                                        // CoordinatorLayout.
                                        return new LibraryBinding(contentView, appBar, addButton, contentView, emptyView,
                                                emptyText, progressIndicator, recyclerView, toolbar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the last id tried
        // into its full name in package:type/entry form for the message, and it throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = rootView.getResources().getResourceName(id);
        // Callers get an exception instead of a partial binding, so no LibraryBinding ever exists
        // with a null required field from this path.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the CoordinatorLayout passed as root, which bind sets to the inflated view itself.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
