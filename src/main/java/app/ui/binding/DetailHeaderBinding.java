/*
 * Groups the views of a detail header under one object whose root is a plain View: two buttons, an
 * image, a frame container and three text views. Each field is set once by the constructor, and
 * getRoot hands the stored root back to whatever attaches it to the screen.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import code.name.monkey.retromusic.views.BaselineGridTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the detail header section, used to manage and interact with various UI
 * elements within this part of the application.
 */
public final class DetailHeaderBinding implements ViewBinding {
    /**
     * Typed only as View, so getRoot adds no narrowing, and a caller needing layout methods has to
     * cast it.
     */
    @NonNull
    public final View root;
    @NonNull
    public final MaterialButton playButton;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final BaselineGridTextView descriptionText;
    @NonNull
    public final MaterialTextView subtitleText;

    public DetailHeaderBinding(@NonNull View root, @NonNull MaterialButton playButton,
                                @NonNull AppCompatButton actionButton,
                                @NonNull AppCompatImageView iconImage, @NonNull FrameLayout container,
                                @NonNull MaterialTextView titleText,
                                @NonNull BaselineGridTextView descriptionText,
                                @NonNull MaterialTextView subtitleText) {
        this.root = root;
        this.playButton = playButton;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.container = container;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
