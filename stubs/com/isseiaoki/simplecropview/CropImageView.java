// Stand-in for the crop view library's CropImageView (not served): shows a bitmap scaled to fit,
// dims what lies outside a centred square frame, and crops the bitmap to that frame.
// y and z are the library's output width and height (0: the frame's own size); L is the executor
// that image loads run on.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends ImageView {
    public int y;
    public int z;
    public final ExecutorService L = Executors.newSingleThreadExecutor();

    private Bitmap bitmap;
    private final Paint overlayPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        overlayPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    /** Where the bitmap shows on the view, or null before one is set. */
    private RectF imageRect() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    /** The crop frame: the largest square centred on the image. */
    private RectF frameRect() {
        RectF image = imageRect();
        if (image == null) {
            return null;
        }
        float side = Math.min(image.width(), image.height());
        float left = image.centerX() - side / 2f;
        float top = image.centerY() - side / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = frameRect();
        if (frame == null) {
            return;
        }
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, overlayPaint);
        canvas.drawRect(frame, framePaint);
    }

    /** The part of the bitmap inside the frame (y by z when both are set), or null with no bitmap. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int left = (bitmap.getWidth() - side) / 2;
        int top = (bitmap.getHeight() - side) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, side, side);
        if (y > 0 && z > 0) {
            return Bitmap.createScaledBitmap(cropped, y, z, true);
        }
        return cropped;
    }
}
