// Part of the stand-in for the bullhead equalizer library's knob and dial: a round knob turned by dragging, with an optional label.
package com.bullhead.equalizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

abstract class KnobView extends View {
    /** The knob turns over 270 degrees, from -135 (progress 0) to 135 (progress max). */
    private static final float SWEEP = 270f;

    private final int max = 19;
    private int progress;
    private String label = "";
    /** The colour of the turned part of the arc. */
    protected int activeColor = Color.parseColor("#00D2C7");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();

    KnobView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public int getProgress() {
        return progress;
    }

    /** Moves the knob without telling the listener. */
    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textSize = getHeight() / 8f;
        paint.setTextSize(textSize);
        float cx = getWidth() / 2f;
        float cy = centreY();
        float radius = Math.min(cx, cy) * 0.8f;
        boolean on = isEnabled();

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(on ? Color.parseColor("#2B2B3C") : Color.DKGRAY);
        canvas.drawCircle(cx, cy, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 8f);
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setColor(Color.GRAY);
        canvas.drawArc(arc, 135f, SWEEP, false, paint);
        float angle = angleOf(progress);
        paint.setColor(on ? activeColor : Color.LTGRAY);
        canvas.drawArc(arc, 135f, angle + 135f, false, paint);

        paint.setStyle(Paint.Style.FILL);
        double rad = Math.toRadians(angle);
        canvas.drawCircle(cx + (float) (radius * 0.6 * Math.sin(rad)),
                cy - (float) (radius * 0.6 * Math.cos(rad)), radius / 8f, paint);

        paint.setColor(on ? Color.WHITE : Color.LTGRAY);
        canvas.drawText(label, cx, getHeight() - textSize / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A scrolling parent must not take the drag from the knob.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int step = stepAt(event.getX() - getWidth() / 2f, event.getY() - centreY());
            if (step != progress) {
                progress = step;
                invalidate();
                onStep(progress);
            }
            return true;
        }
        return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
    }

    /** The knob's centre, above its label when it has one. */
    private float centreY() {
        return label.isEmpty() ? getHeight() / 2f : (getHeight() - getHeight() / 8f * 1.5f) / 2f;
    }

    /** Tells the listener of the knob's new step. */
    protected abstract void onStep(int step);

    protected float angleOf(int step) {
        return -SWEEP / 2 + SWEEP * step / max;
    }

    /** The step nearest the touch; 0 degrees is straight up, clockwise positive. */
    private int stepAt(float dx, float dy) {
        float angle = (float) Math.toDegrees(Math.atan2(dx, -dy));
        angle = Math.max(-SWEEP / 2, Math.min(SWEEP / 2, angle));
        return Math.round((angle + SWEEP / 2) / SWEEP * max);
    }

}
