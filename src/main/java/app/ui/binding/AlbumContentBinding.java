/*
 * Gives the album content row's views as typed fields instead of id lookups. bind turns a root
 * into a binding by finding each child and passing them to the constructor, and getRoot returns
 * that root. AlbumDetailsBinding reuses both bind and the package-visible find for its own layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lutech.musicplayer.R;

/** The views of fragment_album_content: the song count, play, shuffle and the sort button. */
public final class AlbumContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView songCountText;
    @NonNull
    public final Button playAction;
    @NonNull
    public final Button shuffleAction;
    @NonNull
    public final ImageView sortButton;

    public AlbumContentBinding(@NonNull LinearLayout root, @NonNull TextView songCountText,
            @NonNull Button playAction, @NonNull Button shuffleAction, @NonNull ImageView sortButton) {
        this.root = root;
        this.songCountText = songCountText;
        this.playAction = playAction;
        this.shuffleAction = shuffleAction;
        this.sortButton = sortButton;
    }

    // Looks up every child view; throws naming the first one that is missing.
    @NonNull
    public static AlbumContentBinding bind(@NonNull View rootView) {
        // The cast is the first argument and is evaluated first, so a root that is not a
        // LinearLayout throws ClassCastException before any child is searched.
        return new AlbumContentBinding((LinearLayout) rootView,
                find(rootView, R.id.songCountText), find(rootView, R.id.playAction),
                find(rootView, R.id.shuffleAction), find(rootView, R.id.sortButton));
    }

    /**
     * Package-visible so AlbumDetailsBinding can share it. T is erased, so the unchecked cast
     * checks nothing here. A view of the wrong class fails with ClassCastException where bind
     * hands it to a typed constructor parameter.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View rootView, @IdRes int id) {
        // findChildViewById searches only below rootView and returns null when nothing there has
        // the id.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName yields the form package:id/name, so the message names the layout
            // entry that was not found.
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
