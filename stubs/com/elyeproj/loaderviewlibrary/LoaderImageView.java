// Stand-in for the loaderview library's image view: grey until an image is set.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class LoaderImageView extends AppCompatImageView {
    public LoaderImageView(Context context) {
        this(context, null);
    }

    public LoaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** resetLoader(): drops the image, so the grey placeholder shows again. */
    public void c() {
        setImageDrawable(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            canvas.drawColor(0xFFD6D6D6);
        }
        super.onDraw(canvas);
    }
}
