/*
 * Gives the main recycler screen's views as typed fields. bind resolves each id under a root that
 * must be a LinearLayout and passes the views to the constructor in its parameter order. getRoot
 * returns that root. All lookups share the private find, so one missing view stops binding with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.lutech.musicplayer.R;

/**
 * The views of fragment_main_recycler: the action bar, the header (art, a gradient over it and
 * the title bar), the row of count and buttons over the list, the list and its empty text.
 */
public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    /**
     * Bound from R.id.toolbar, while the field named toolbar is bound from R.id.toolbarLayout.
     * Field names and ids do not match here.
     */
    @NonNull
    public final MaterialToolbar appBarToolbar;
    @NonNull
    public final ImageView image;
    @NonNull
    public final View gradientView;
    /** The title bar under the art; the action bar above it is appBarToolbar. */
    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final TextView tvTotalPlaylist;
    @NonNull
    public final ImageView ivAddPlaylist;
    @NonNull
    public final ImageView btnSort;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;

    /**
     * Twelve arguments stored as given, without checks. Three are LinearLayouts, three ImageViews
     * and three TextViews, so swapping two of the same type compiles and binds the wrong view.
     */
    public RecyclerScreenBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar appBarToolbar,
            @NonNull ImageView image, @NonNull View gradientView, @NonNull LinearLayout toolbar,
            @NonNull TextView titleText, @NonNull LinearLayout layoutHeader, @NonNull TextView tvTotalPlaylist,
            @NonNull ImageView ivAddPlaylist, @NonNull ImageView btnSort, @NonNull RecyclerView recyclerView,
            @NonNull TextView emptyText) {
        this.root = root;
        this.appBarToolbar = appBarToolbar;
        this.image = image;
        this.gradientView = gradientView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.layoutHeader = layoutHeader;
        this.tvTotalPlaylist = tvTotalPlaylist;
        this.ivAddPlaylist = ivAddPlaylist;
        this.btnSort = btnSort;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    // Looks up every child view; throws naming the first one that is missing.
    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
        // The root cast runs before any lookup, so a root of another type throws
        // ClassCastException. Each found view must match its parameter's type: the view with id
        // toolbar must be a MaterialToolbar and the one with id toolbarLayout a LinearLayout,
        // otherwise this call fails.
        return new RecyclerScreenBinding((LinearLayout) rootView,
                find(rootView, R.id.toolbar), find(rootView, R.id.image), find(rootView, R.id.gradientView),
                find(rootView, R.id.toolbarLayout), find(rootView, R.id.titleText),
                find(rootView, R.id.layoutHeader), find(rootView, R.id.tvTotalPlaylist),
                find(rootView, R.id.ivAddPlaylist), find(rootView, R.id.btnSort),
                find(rootView, R.id.recyclerView), find(rootView, R.id.emptyText));
    }

    /**
     * The unchecked cast only satisfies the compiler. T is erased, so the real type check happens
     * where bind passes the result to a typed constructor parameter.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View rootView, @IdRes int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
