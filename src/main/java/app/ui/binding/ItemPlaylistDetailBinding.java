/*
 * Binds a playlist list screen. A ConstraintLayout root holds a toolbar, search, setting and theme
 * icons, a create-playlist ItemPlaylist view, an ad TemplateView and a RecyclerView of folders.
 * The class does no inflation or lookup. The constructor stores each argument once, and getRoot
 * exposes the ConstraintLayout.
 */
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

public final class ItemPlaylistDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TemplateView myTemplate;

    @NonNull
    public final ImageView btnSearch;

    @NonNull
    public final ImageView btnSetting;

    @NonNull
    public final ImageView btnTheme;

    @NonNull
    public final ItemPlaylist btnCreateNewPlaylist;

    @NonNull
    public final RecyclerView rvFolders;

    /**
     * This field is typed as the appcompat Toolbar, so toolbar calls such as setting a title or a
     * menu work on it directly.
     */
    @NonNull
    public final Toolbar appBarLayout;

    /**
     * The toolbar is passed second though it is the last field, and the ad view comes after the
     * three icons. The icons share a type, so they must arrive in btnSearch, btnSetting, btnTheme
     * order.
     */
    public ItemPlaylistDetailBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull Toolbar toolbarView,
                                      @NonNull ItemPlaylist btnCreateNewPlaylistView,
                                      @NonNull ImageView btnSearchView, @NonNull ImageView btnSettingView,
                                      @NonNull ImageView btnThemeView,
                                      @NonNull TemplateView myTemplateView,
                                      @NonNull RecyclerView rvFoldersView) {
        this.root = rootView;
        this.myTemplate = myTemplateView;
        this.btnSearch = btnSearchView;
        this.btnSetting = btnSettingView;
        this.btnTheme = btnThemeView;
        this.btnCreateNewPlaylist = btnCreateNewPlaylistView;
        this.rvFolders = rvFoldersView;
        this.appBarLayout = toolbarView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
