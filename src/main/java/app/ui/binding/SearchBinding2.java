/*
 * Holds the views of a search screen: a ConstraintLayout root with an app bar and toolbar, an
 * EditText, a TabLayout, an InsetsRecyclerView and two LinearLayout blocks. The class only stores
 * references; no lookup or validation happens here, so whichever code builds it decides which
 * inflated view fills each field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.insets.InsetsRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * All ten views are required, each under the name of its id in fragment_search. clearText and
 * voiceSearch are both AppCompatImageView, and layoutEmpty and llSearchView are both LinearLayout,
 * so constructor order decides which is which.
 */
public final class SearchBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppCompatImageView clearText;
    @NonNull
    public final LinearLayout layoutEmpty;
    @NonNull
    public final LinearLayout llSearchView;
    @NonNull
    public final InsetsRecyclerView recyclerView;
    /**
     * An EditText, not a SearchView widget, whatever the name says; its text is read through
     * getText.
     */
    @NonNull
    public final EditText searchView;
    @NonNull
    public final TabLayout tlCategorySearch;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppCompatImageView voiceSearch;

    /**
     * clearText comes third and voiceSearch last, layoutEmpty fourth and llSearchView fifth;
     * swapping either pair still compiles.
     */
    public SearchBinding2(
            @NonNull ConstraintLayout root,
            @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatImageView clearText,
            @NonNull LinearLayout layoutEmpty,
            @NonNull LinearLayout llSearchView,
            @NonNull InsetsRecyclerView recyclerView,
            @NonNull EditText searchView,
            @NonNull TabLayout tlCategorySearch,
            @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatImageView voiceSearch) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.clearText = clearText;
        this.layoutEmpty = layoutEmpty;
        this.llSearchView = llSearchView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.tlCategorySearch = tlCategorySearch;
        this.toolbar = toolbar;
        this.voiceSearch = voiceSearch;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns root, the ConstraintLayout passed first.
        return root;
    }

}
