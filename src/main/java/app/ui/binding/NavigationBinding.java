/*
 * Keeps final references to a navigation panel made of ItemNav entries, a nested ConstraintLayout
 * and an avatar image, all passed once through the constructor, with the outer ConstraintLayout as
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.views.ItemNav;

import androidx.viewbinding.ViewBinding;

public final class NavigationBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ItemNav navHome;

    @NonNull
    public final ItemNav navSearch;

    @NonNull
    public final ItemNav navLibrary;

    @NonNull
    public final ItemNav navSettings;

    @NonNull
    public final ItemNav navPlaylists;

    @NonNull
    public final ItemNav navQueue;

    @NonNull
    public final ItemNav navDownloads;

    @NonNull
    public final ItemNav navAbout;

    /**
     * A second ConstraintLayout distinct from rootLayout. The two share a type, so the constructor
     * relies on rootLayout coming first and navContainer ninth.
     */
    @NonNull
    public final ConstraintLayout navContainer;

    @NonNull
    public final ItemNav navProfile;

    @NonNull
    public final ImageView avatarImage;

    /**
     * Nine of the arguments are ItemNav and are told apart only by position. Swapping two still
     * compiles but makes each field point at the wrong entry, so keep this order: home, search,
     * library, settings, playlists, queue, downloads, about, then profile after navContainer.
     */
    public NavigationBinding(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final ItemNav navHome,
            @NonNull final ItemNav navSearch,
            @NonNull final ItemNav navLibrary,
            @NonNull final ItemNav navSettings,
            @NonNull final ItemNav navPlaylists,
            @NonNull final ItemNav navQueue,
            @NonNull final ItemNav navDownloads,
            @NonNull final ItemNav navAbout,
            @NonNull final ConstraintLayout navContainer,
            @NonNull final ItemNav navProfile,
            @NonNull final ImageView avatarImage
    ) {
        this.rootLayout = rootLayout;
        this.navHome = navHome;
        this.navSearch = navSearch;
        this.navLibrary = navLibrary;
        this.navSettings = navSettings;
        this.navPlaylists = navPlaylists;
        this.navQueue = navQueue;
        this.navDownloads = navDownloads;
        this.navAbout = navAbout;
        this.navContainer = navContainer;
        this.navProfile = navProfile;
        this.avatarImage = avatarImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
