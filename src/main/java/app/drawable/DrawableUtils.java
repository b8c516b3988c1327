/*
 * Static drawable helpers: centering a foreground over a background inside the background's
 * bounds, tinting with a list or a single color, and adding the checked attribute to a state set.
 * Layering uses per-layer size and gravity on API 23 and later, and below that a FixedSizeDrawable
 * plus equal insets.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.Gravity;

import java.util.Arrays;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {

    // Stacks the foreground over the background, shrinking the foreground to fit while keeping its aspect ratio.
    @Nullable
    public static Drawable layerWithSize(@Nullable Drawable background, @Nullable Drawable foreground,
            int foregroundWidth, int foregroundHeight) {
        Drawable layered;
        if (background == null) {
            return foreground;
        } else if (foreground == null) {
            return background;
        } else {
            // A size of -1 means use the foreground's intrinsic size; if that is also -1, the
            // background's intrinsic size is used.
            int totalWidth = foregroundWidth == -1 ? foreground.getIntrinsicWidth() : foregroundWidth;
            if (totalWidth == -1) {
                totalWidth = background.getIntrinsicWidth();
            }
            int totalHeight = foregroundHeight == -1 ? foreground.getIntrinsicHeight() : foregroundHeight;
            if (totalHeight == -1) {
                totalHeight = background.getIntrinsicHeight();
            }
            // Scales down only on overflow, keeping the ratio and fitting the tighter side: a
            // 200x100 foreground on a 100x100 background has ratio 2.0, at least 1.0, so it
            // becomes 100x50; a 100x200 one has ratio 0.5 and becomes 50x100.
            if (totalWidth > background.getIntrinsicWidth() || totalHeight > background.getIntrinsicHeight()) {
                float expectedRatio = (float) totalWidth / (float) totalHeight;
                if (expectedRatio >= (float) background.getIntrinsicWidth() / (float) background.getIntrinsicHeight()) {
                    totalWidth = background.getIntrinsicWidth();
                    totalHeight = (int) ((float) totalWidth / expectedRatio);
                } else {
                    totalHeight = background.getIntrinsicHeight();
                    totalWidth = (int) (expectedRatio * (float) totalHeight);
                }
            }

            // Layer 1 is the foreground because the background is added first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                layered = new LayerDrawable(new Drawable[]{background, foreground});
                ((LayerDrawable) layered).setLayerSize(1, totalWidth, totalHeight);
                ((LayerDrawable) layered).setLayerGravity(1, Gravity.CENTER);
            } else {
                // The wrapper reports the computed size as its intrinsic size, and the insets
                // center it: a 50-wide foreground in a 100-wide background gets 25 per side,
                // clamped at 0.
                FixedSizeDrawable sized = new FixedSizeDrawable(foreground, totalWidth, totalHeight);
                layered = new LayerDrawable(new Drawable[]{background, sized});
                int wdiff = Math.max((background.getIntrinsicWidth() - totalWidth) / 2, 0);
                int hdiff = Math.max((background.getIntrinsicHeight() - totalHeight) / 2, 0);
                ((LayerDrawable) layered).setLayerInset(1, wdiff, hdiff, wdiff, hdiff);
            }

            return layered;
        }
    }

    /**
     * Null in, null out. With a tint list, the drawable is wrapped and mutated so the tint stays
     * off drawables sharing its state, and the wrapper is returned. The mode changes only when
     * given. Without a list, extractState just mutates the original.
     */
    @Nullable
    public static Drawable tintDrawable(@Nullable Drawable drawable, @Nullable ColorStateList colorStateList,
            @Nullable PorterDuff.Mode tintMode, boolean extractState) {
        if (drawable == null) {
            return null;
        } else {
            if (colorStateList != null) {
                drawable = DrawableCompat.wrap(drawable).mutate();
                DrawableCompat.setTintList(drawable, colorStateList);
                if (tintMode != null) {
                    DrawableCompat.setTintMode(drawable, tintMode);
                }
            } else if (extractState) {
                drawable.mutate();
            }
            return drawable;
        }
    }

    /**
     * Stops at the first checked entry and returns the same array, or at the first 0 slot and
     * fills it in a copy: {a, 0} becomes {a, checked}. Otherwise it appends to a copy, so {}
     * becomes {checked}.
     */
    @NonNull
    public static int[] withCheckedState(@NonNull int[] stateSet) {
        for (int i = 0; i < stateSet.length; ++i) {
            int state = stateSet[i];
            if (state == android.R.attr.state_checked) {
                return stateSet;
            }

            if (state == 0) {
                int[] checkedState = stateSet.clone();
                checkedState[i] = android.R.attr.state_checked;
                return checkedState;
            }
        }

        int[] checkedState = Arrays.copyOf(stateSet, stateSet.length + 1);
        checkedState[stateSet.length] = android.R.attr.state_checked;
        return checkedState;
    }

    /**
     * A tint of 0 clears the tint. API 21 uses a SRC_IN color filter; other versions go through
     * DrawableCompat.
     */
    public static void applyTint(@NonNull Drawable drawable, int tint) {
        boolean hasTint;
        if (tint != 0) {
            hasTint = true;
        } else {
            hasTint = false;
        }

        if (Build.VERSION.SDK_INT == 21) {
            if (hasTint) {
                drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
            } else {
                drawable.setColorFilter(null);
            }
        } else {
            if (hasTint) {
                DrawableCompat.setTint(drawable, tint);
            } else {
                DrawableCompat.setTintList(drawable, (ColorStateList) null);
            }
        }

    }

}
