/*
 * Binds the album details layout in one call. The content row is bound as its own nested
 * AlbumContentBinding, so its count, play, shuffle and sort views are reached through
 * contentBinding. Every lookup goes through AlbumContentBinding.find, so a missing id throws the
 * same NullPointerException naming the resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.lutech.musicplayer.R;

/**
 * The views of fragment_album_details: the toolbar, the album's title and artist, the row of
 * count and buttons (contentBinding) and the album's songs.
 */
public final class AlbumDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final TextView albumTitle;
    @NonNull
    public final TextView albumText;
    @NonNull
    public final AlbumContentBinding contentBinding;
    @NonNull
    public final RecyclerView recyclerView;

    public AlbumDetailsBinding(@NonNull LinearLayout root, @NonNull MaterialToolbar toolbar,
            @NonNull TextView albumTitle, @NonNull TextView albumText,
            @NonNull AlbumContentBinding contentBinding, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.albumTitle = albumTitle;
        this.albumText = albumText;
        this.contentBinding = contentBinding;
        this.recyclerView = recyclerView;
    }

    // Looks up every child view; throws naming the first one that is missing.
    @NonNull
    public static AlbumDetailsBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the root cast and then the toolbar come first.
        // If several ids are absent, only the first in this order is reported. The row is found by
        // the id fragment_album_content and then bound with that view as its root. That view must
        // therefore be a LinearLayout holding the four content ids.
        return new AlbumDetailsBinding((LinearLayout) rootView,
                AlbumContentBinding.find(rootView, R.id.toolbar),
                AlbumContentBinding.find(rootView, R.id.albumTitle),
                AlbumContentBinding.find(rootView, R.id.albumText),
                AlbumContentBinding.bind(AlbumContentBinding.find(rootView, R.id.fragment_album_content)),
                AlbumContentBinding.find(rootView, R.id.recyclerView));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
