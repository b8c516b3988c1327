/*
 * Wraps a drawable and reports a fixed width and height as its intrinsic size, so DrawableUtils
 * can size a layer before API 23; DrawableWrapperCompat passes other calls to the wrapped
 * drawable.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class FixedSizeDrawable extends DrawableWrapperCompat {

    public final int width;
    public final int height;

    public FixedSizeDrawable(@NonNull Drawable drawable, int width, int height) {
        super(drawable);
        this.width = width;
        this.height = height;
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.width;
    }

}
