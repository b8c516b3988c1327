/*
 * Keeps final references to a settings layout with an icon, an options list, a radio group and
 * paired plain and gradient labels. All are set once through the constructor and reported from a
 * ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import code.name.monkey.retromusic.customview.GradientTextView;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding2 implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout optionsLayout;

    /**
     * Only the group is held here, not its buttons, so the current choice is read through
     * RadioGroup calls such as getCheckedRadioButtonId.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final GradientTextView firstGradientText;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final GradientTextView secondGradientText;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final TextView fourthLabel;

    /**
     * Argument order matches field order. The four TextView arguments and the two GradientTextView
     * arguments are told apart only by position, so keep first, second, third, fourth even though
     * a swap compiles.
     */
    public SettingsBinding2(
            @NonNull final ConstraintLayout rootLayout,
            @NonNull final ImageView iconImage,
            @NonNull final LinearLayout optionsLayout,
            @NonNull final RadioGroup radioGroup,
            @NonNull final TextView firstLabel,
            @NonNull final GradientTextView firstGradientText,
            @NonNull final TextView secondLabel,
            @NonNull final GradientTextView secondGradientText,
            @NonNull final TextView thirdLabel,
            @NonNull final TextView fourthLabel
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.optionsLayout = optionsLayout;
        this.radioGroup = radioGroup;
        this.firstLabel = firstLabel;
        this.firstGradientText = firstGradientText;
        this.secondLabel = secondLabel;
        this.secondGradientText = secondGradientText;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
