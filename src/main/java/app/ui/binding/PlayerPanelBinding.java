/*
 * Gathers a player panel's views under a constraint layout: five image buttons, a card, a Material
 * slider, five text views and a frame container. The constructor sets each field once from its
 * arguments, and getRoot returns the constraint layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A View Binding class for the player panel components, used to manage and interact with various
 * UI elements within this part of the application.
 */
public final class PlayerPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton menuButton;
    /**
     * Typed as plain ImageButton, as are previousIcon and nextIcon, while menuButton and
     * actionButton are AppCompatImageButton; since the AppCompat class extends ImageButton, code
     * that handles all five alike should use the ImageButton type.
     */
    @NonNull
    public final ImageButton backImage;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatImageButton actionButton;
    /**
     * Despite the field name, this is a Material Slider, read and set as a float value within its
     * from/to range.
     */
    @NonNull
    public final Slider seekBar;
    @NonNull
    public final ImageButton previousIcon;
    @NonNull
    public final ImageButton nextIcon;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView artistText;
    @NonNull
    public final MaterialTextView albumText;
    @NonNull
    public final MaterialTextView timeText;
    @NonNull
    public final MaterialTextView durationText;
    @NonNull
    public final FrameLayout container;

    /**
     * Five MaterialTextView parameters come in a row, so titleText, artistText, albumText,
     * timeText and durationText are told apart only by position; swapping timeText and
     * durationText compiles and shows each value in the other's place.
     */
    public PlayerPanelBinding(@NonNull ConstraintLayout root,
                               @NonNull AppCompatImageButton menuButton, @NonNull ImageButton backImage,
                               @NonNull MaterialCardView card,
                               @NonNull AppCompatImageButton actionButton, @NonNull Slider seekBar,
                               @NonNull ImageButton previousIcon, @NonNull ImageButton nextIcon,
                               @NonNull MaterialTextView titleText, @NonNull MaterialTextView artistText,
                               @NonNull MaterialTextView albumText,
                               @NonNull MaterialTextView timeText,
                               @NonNull MaterialTextView durationText,
                               @NonNull FrameLayout container) {
        this.root = root;
        this.menuButton = menuButton;
        this.backImage = backImage;
        this.card = card;
        this.actionButton = actionButton;
        this.seekBar = seekBar;
        this.previousIcon = previousIcon;
        this.nextIcon = nextIcon;
        this.titleText = titleText;
        this.artistText = artistText;
        this.albumText = albumText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
