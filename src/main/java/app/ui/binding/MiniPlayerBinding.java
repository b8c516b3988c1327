/*
 * Holds the controls of a compact player. A ConstraintLayout root holds next, previous, repeat and
 * shuffle image buttons, a floating action button, a Slider, title, artist and duration texts, and
 * a FrameLayout. The class attaches no listeners and keeps no player state. It only keeps the
 * references, all marked non-null, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class MiniPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageButton nextButton;

    @NonNull
    public final AppCompatImageButton previousButton;

    @NonNull
    public final AppCompatImageButton repeatButton;

    @NonNull
    public final AppCompatImageButton shuffleButton;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final MaterialTextView artistText;

    @NonNull
    public final MaterialTextView durationText;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final Slider slider;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Four parameters are AppCompatImageButton and three are MaterialTextView, so position alone
     * decides their fields. The buttons come in next, previous, repeat, shuffle order, with the
     * FAB after next and the Slider after previous. The texts come in artist, duration, title
     * order. A mix-up would still compile, binding, say, the repeat view to the shuffle field.
     */
    public MiniPlayerBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppCompatImageButton nextButtonView,
                              @NonNull FloatingActionButton fabView,
                              @NonNull AppCompatImageButton previousButtonView,
                              @NonNull Slider sliderView,
                              @NonNull AppCompatImageButton repeatButtonView,
                              @NonNull AppCompatImageButton shuffleButtonView,
                              @NonNull MaterialTextView artistTextView,
                              @NonNull MaterialTextView durationTextView,
                              @NonNull MaterialTextView titleTextView,
                              @NonNull FrameLayout frameView) {
        this.root = rootView;
        this.nextButton = nextButtonView;
        this.previousButton = previousButtonView;
        this.repeatButton = repeatButtonView;
        this.shuffleButton = shuffleButtonView;
        this.artistText = artistTextView;
        this.durationText = durationTextView;
        this.fab = fabView;
        this.slider = sliderView;
        this.titleText = titleTextView;
        this.frame = frameView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
