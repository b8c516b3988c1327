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
 * All ten views are required. backIcon and clearIcon are both AppCompatImageView, and
 * searchContainer and resultContainer are both LinearLayout, so constructor order decides which is
 * which.
 */
public final class SearchBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final LinearLayout searchContainer;
    @NonNull
    public final LinearLayout resultContainer;
    @NonNull
    public final InsetsRecyclerView resultList;
    /**
     * A plain platform EditText, so text access and listeners use the standard EditText API.
     */
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppCompatImageView clearIcon;

    // The same views under the names of their ids in fragment_search, as the search screen and
    // its listeners call them.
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
    @NonNull
    public final EditText searchView;
    @NonNull
    public final TabLayout tlCategorySearch;
    @NonNull
    public final AppCompatImageView voiceSearch;

    public SearchBinding2(
            @NonNull ConstraintLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull AppCompatImageView backIcon,
            @NonNull LinearLayout searchContainer,
            @NonNull LinearLayout resultContainer,
            @NonNull InsetsRecyclerView resultList,
            @NonNull EditText searchInput,
            @NonNull TabLayout tabs,
            @NonNull MaterialToolbar toolbar,
            @NonNull AppCompatImageView clearIcon) {
        this.root = root;
        this.appBar = appBar;
        this.backIcon = backIcon;
        this.searchContainer = searchContainer;
        this.resultContainer = resultContainer;
        this.resultList = resultList;
        this.searchInput = searchInput;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.clearIcon = clearIcon;
        this.appBarLayout = appBar;
        this.clearText = backIcon;
        this.layoutEmpty = searchContainer;
        this.llSearchView = resultContainer;
        this.recyclerView = resultList;
        this.searchView = searchInput;
        this.tlCategorySearch = tabs;
        this.voiceSearch = clearIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
