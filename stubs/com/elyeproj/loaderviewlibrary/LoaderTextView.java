// Stand-in for the loaderview library's text view: a grey bar stands in for the text until text is set.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LoaderTextView extends AppCompatTextView {
    private final Paint placeholder = new Paint();

    public LoaderTextView(Context context) {
        this(context, null);
    }

    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder.setColor(0xFFD6D6D6);
    }

    /** resetLoader(): shows the grey bar again until new text arrives. */
    public void f() {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getText().length() == 0) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), placeholder);
        }
        super.onDraw(canvas);
    }
}
