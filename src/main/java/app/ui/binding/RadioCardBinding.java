/*
 * Binds a MaterialCardView item holding an image, an AppCompatRadioButton and a text. The class
 * holds no selection state of its own; whether a card is selected is read from the radio button's
 * checked state. getRoot returns the card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class RadioCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatRadioButton radioButton;

    @NonNull
    public final TextView text;

    public RadioCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
                             @NonNull AppCompatRadioButton radioButtonView,
                             @NonNull TextView textView) {
        this.root = rootView;
        this.image = imageView;
        this.radioButton = radioButtonView;
        this.text = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
