package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import code.name.monkey.retromusic.ads.TemplateView;
import code.name.monkey.retromusic.views.ItemPlaylist;

import androidx.viewbinding.ViewBinding;

/**
 * Playlist detail screen: a toolbar, a playlist header item, three icons, an ad template view and
 * the list.
 */
public final class ItemPlaylistDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TemplateView adView;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ItemPlaylist item;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final Toolbar toolbar;

    /** The same views under their layout ids (R.layout.fragment_folders). */
    @NonNull
    public final Toolbar appBarLayout;

    @NonNull
    public final ItemPlaylist btnCreateNewPlaylist;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final ImageView btnSetting;

    @NonNull
    public final ImageView btnTheme;

    @NonNull
    public final TemplateView myTemplate;

    @NonNull
    public final RecyclerView rvFolders;

    /**
     * The toolbar is passed second though it is the last field, and the ad view comes after the
     * three icons. The icons share a type, so they must arrive in icon1, icon2, icon3 order.
     */
    public ItemPlaylistDetailBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull Toolbar toolbarView,
                                      @NonNull ItemPlaylist itemView,
                                      @NonNull ImageView icon1View, @NonNull ImageView icon2View,
                                      @NonNull ImageView icon3View,
                                      @NonNull TemplateView adViewView,
                                      @NonNull RecyclerView recyclerView) {
        this.root = rootView;
        this.adView = adViewView;
        this.icon1 = icon1View;
        this.icon2 = icon2View;
        this.icon3 = icon3View;
        this.item = itemView;
        this.recycler = recyclerView;
        this.toolbar = toolbarView;
        this.appBarLayout = toolbarView;
        this.btnCreateNewPlaylist = itemView;
        this.btnSearch = icon1View;
        this.btnSetting = icon2View;
        this.btnTheme = icon3View;
        this.myTemplate = adViewView;
        this.rvFolders = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
