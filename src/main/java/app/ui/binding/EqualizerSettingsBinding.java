/*
 * Holds typed references to an equalizer settings layout: four switches, four AnalogController
 * knobs, four divider views and, optionally, four overlay views. There is no inflate method, so a
 * caller builds it from views it has already found. The 13-argument constructor leaves every
 * overlay field null, and the 17-argument one sets all four. Code that reads a viewDisable field
 * must therefore handle null. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bullhead.equalizer.AnalogController;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class EqualizerSettingsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialSwitch firstSwitch;

    @NonNull
    public final MaterialSwitch secondSwitch;

    @NonNull
    public final MaterialSwitch thirdSwitch;

    @NonNull
    public final MaterialSwitch fourthSwitch;

    /**
     * AnalogController is the knob widget from the com.bullhead.equalizer library. The four knobs
     * are stored in the order they are passed in.
     */
    @NonNull
    public final AnalogController firstKnob;

    @NonNull
    public final AnalogController secondKnob;

    @NonNull
    public final AnalogController thirdKnob;

    @NonNull
    public final AnalogController fourthKnob;

    /**
     * The dividers are plain View instances, and nothing else here refers to them.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View fourthDivider;

    /**
     * The overlays that grey out a switched-off effect: 3D over the first knob, bass over the
     * second, loudness over the third, virtualizer over the fourth. Null when the binding was
     * built without them.
     */
    public final View viewDisable3D;

    /**
     * Like viewDisable3D, this field is null whenever the shorter constructor built the binding.
     */
    public final View viewDisableBass;

    public final View viewDisableLoudness;

    public final View viewDisableVirtualizer;

    /**
     * Builds the binding without overlays. Use the longer constructor when the layout has the four
     * disable views.
     */
    public EqualizerSettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialSwitch firstSwitch,
            @NonNull MaterialSwitch secondSwitch,
            @NonNull MaterialSwitch thirdSwitch,
            @NonNull MaterialSwitch fourthSwitch,
            @NonNull AnalogController firstKnob,
            @NonNull AnalogController secondKnob,
            @NonNull AnalogController thirdKnob,
            @NonNull AnalogController fourthKnob,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull View thirdDivider,
            @NonNull View fourthDivider) {
        this.rootView = rootView;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.firstKnob = firstKnob;
        this.secondKnob = secondKnob;
        this.thirdKnob = thirdKnob;
        this.fourthKnob = fourthKnob;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        // Every final field must be assigned in every constructor, so the overlays are set to null
        // explicitly here.
        this.viewDisable3D = null;
        this.viewDisableBass = null;
        this.viewDisableLoudness = null;
        this.viewDisableVirtualizer = null;
    }

    /** The same, with the four effects' disable overlays. */
    public EqualizerSettingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialSwitch firstSwitch,
            @NonNull MaterialSwitch secondSwitch,
            @NonNull MaterialSwitch thirdSwitch,
            @NonNull MaterialSwitch fourthSwitch,
            @NonNull AnalogController firstKnob,
            @NonNull AnalogController secondKnob,
            @NonNull AnalogController thirdKnob,
            @NonNull AnalogController fourthKnob,
            @NonNull View firstDivider,
            @NonNull View secondDivider,
            @NonNull View thirdDivider,
            @NonNull View fourthDivider,
            @NonNull View viewDisable3D,
            @NonNull View viewDisableBass,
            @NonNull View viewDisableLoudness,
            @NonNull View viewDisableVirtualizer) {
        // The first thirteen assignments match the shorter constructor's, so both constructors
        // must stay in step when a view is added.
        this.rootView = rootView;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.fourthSwitch = fourthSwitch;
        this.firstKnob = firstKnob;
        this.secondKnob = secondKnob;
        this.thirdKnob = thirdKnob;
        this.fourthKnob = fourthKnob;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        // Every overlay parameter is @NonNull, so a binding from this constructor is expected to
        // have all four overlays set.
        this.viewDisable3D = viewDisable3D;
        this.viewDisableBass = viewDisableBass;
        this.viewDisableLoudness = viewDisableLoudness;
        this.viewDisableVirtualizer = viewDisableVirtualizer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same root instance on every call.
        return rootView;
    }
}
