/*
 * Holds fourteen views of a content section under an InsetsConstraintLayout root: two
 * RecyclerViews, eight MaterialTextViews and three MaterialButtons. HeaderBinding embeds one of
 * these and exposes it through two fields, so a change to this class's fields reaches code that
 * reads it through either of them. The constructor only stores the views, and getRoot returns the
 * root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import code.name.monkey.retromusic.views.insets.InsetsConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final InsetsConstraintLayout root;
    /**
     * songList and listView are both RecyclerView; which list each one holds depends only on
     * constructor position.
     */
    @NonNull
    public final RecyclerView songList;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView summaryText;
    @NonNull
    public final MaterialTextView biography;
    @NonNull
    public final MaterialTextView infoText;
    @NonNull
    public final MaterialTextView labelText;
    @NonNull
    public final MaterialButton songSortOrderButton;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final MaterialTextView headerText;
    @NonNull
    public final MaterialTextView footerText;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final MaterialButton tertiaryButton;
    @NonNull
    public final MaterialTextView statusText;

    /**
     * Eight MaterialTextView parameters and three MaterialButton ones are interleaved, so the
     * compiler cannot catch a swap within a type; keep this order when constructing.
     */
    public SettingsBinding(
            @NonNull InsetsConstraintLayout root,
            @NonNull RecyclerView songList,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView summaryText,
            @NonNull MaterialTextView biography,
            @NonNull MaterialTextView infoText,
            @NonNull MaterialTextView labelText,
            @NonNull MaterialButton songSortOrderButton,
            @NonNull RecyclerView listView,
            @NonNull MaterialTextView headerText,
            @NonNull MaterialTextView footerText,
            @NonNull MaterialButton secondaryButton,
            @NonNull MaterialButton tertiaryButton,
            @NonNull MaterialTextView statusText) {
        this.root = root;
        this.songList = songList;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.biography = biography;
        this.infoText = infoText;
        this.labelText = labelText;
        this.songSortOrderButton = songSortOrderButton;
        this.listView = listView;
        this.headerText = headerText;
        this.footerText = footerText;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the InsetsConstraintLayout root typed as View.
        return root;
    }

}
