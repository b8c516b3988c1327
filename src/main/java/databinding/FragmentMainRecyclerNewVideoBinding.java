package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The videos tab: its header (title, premium, theme, search, settings and menu buttons), the bar
 * over the list (count, add, sort, grid), the list, its empty state and the floating buttons.
 */
public final class FragmentMainRecyclerNewVideoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialTextView appNameText;
    @NonNull
    public final FloatingActionButton btnAddPlaylist;
    @NonNull
    public final LottieAnimationView btnPremium;
    @NonNull
    public final ImageView btnSearch;
    @NonNull
    public final ImageView btnSetting;
    @NonNull
    public final LinearLayout btnShuffle;
    @NonNull
    public final ImageView btnTheme;
    @NonNull
    public final LinearLayout empty;
    @NonNull
    public final MaterialTextView emptyText;
    @NonNull
    public final ImageView imgEmpty;
    @NonNull
    public final ImageView ivAddPlaylist;
    @NonNull
    public final ImageView ivGrid;
    @NonNull
    public final ImageView ivSort;
    @NonNull
    public final LinearLayout layoutPlay;
    @NonNull
    public final ConstraintLayout layoutSoundQuality;
    @NonNull
    public final LinearLayout layoutTop;
    @NonNull
    public final ProgressBar progressBarLoading;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FloatingActionButton shuffleButton;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView tvTotalPlaylist;
    /** The header's premium button, the screen's action button: it opens the paywall. */
    @NonNull
    public final LottieAnimationView actionButton;

    /** The views in the order of the layout's ids, alphabetical, the root first. */
    public FragmentMainRecyclerNewVideoBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialTextView appNameText, @NonNull FloatingActionButton btnAddPlaylist,
            @NonNull LottieAnimationView btnPremium, @NonNull ImageView btnSearch,
            @NonNull ImageView btnSetting, @NonNull LinearLayout btnShuffle, @NonNull ImageView btnTheme,
            @NonNull LinearLayout empty, @NonNull MaterialTextView emptyText, @NonNull ImageView imgEmpty,
            @NonNull ImageView ivAddPlaylist, @NonNull ImageView ivGrid, @NonNull ImageView ivSort,
            @NonNull LinearLayout layoutPlay, @NonNull ConstraintLayout layoutSoundQuality,
            @NonNull LinearLayout layoutTop, @NonNull ProgressBar progressBarLoading,
            @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton shuffleButton,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvTotalPlaylist) {
        this.root = root;
        this.appNameText = appNameText;
        this.btnAddPlaylist = btnAddPlaylist;
        this.btnPremium = btnPremium;
        this.btnSearch = btnSearch;
        this.btnSetting = btnSetting;
        this.btnShuffle = btnShuffle;
        this.btnTheme = btnTheme;
        this.empty = empty;
        this.emptyText = emptyText;
        this.imgEmpty = imgEmpty;
        this.ivAddPlaylist = ivAddPlaylist;
        this.ivGrid = ivGrid;
        this.ivSort = ivSort;
        this.layoutPlay = layoutPlay;
        this.layoutSoundQuality = layoutSoundQuality;
        this.layoutTop = layoutTop;
        this.progressBarLoading = progressBarLoading;
        this.recyclerView = recyclerView;
        this.shuffleButton = shuffleButton;
        this.toolbar = toolbar;
        this.tvTotalPlaylist = tvTotalPlaylist;
        this.actionButton = btnPremium;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
