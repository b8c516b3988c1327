/*
 * Draws two columns of horizontal gradient bars over a solid background, with an empty slot
 * between bars. A random threshold hides bars from the top down. updateRunnable and
 * scheduleNextUpdate form a loop on the main thread. Once the runnable runs, each pass picks a new
 * threshold, redraws, and posts the runnable again after a random delay, until setEnable(false)
 * removes the pending post. While disabled, a translucent dark overlay covers the view.
 */
package code.name.monkey.retromusic.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.Random;

public class VisualizerView extends View {
    public boolean enabled;
    public Paint gradientPaint;
    public Paint backgroundPaint;
    public int numOfLines;
    public int selectedColorLines;
    public int unselectedColorLines;
    public int barMargin;
    /**
     * Bars whose slot index is at or below this value are skipped in onDraw; 0 hides none, since
     * every slot index is at least 1.
     */
    public int threshold;
    public ValueAnimator animator;
    public Handler handler;

    public VisualizerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.barMargin = 5;
        this.threshold = 0;
        this.enabled = true;
        // Bound to the main looper, so updateRunnable and the invalidate() it triggers run on the
        // UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.updateRunnable = new Runnable() {
            @Override
            public final void run() {
                VisualizerView.this.scheduleNextUpdate();
            }
        };
        this.numOfLines = 31;
        // The background defaults to black until setUnselectedColorLines changes it.
        this.unselectedColorLines = getResources().getColor(android.R.color.black);
        this.gradientPaint = new Paint();
        this.gradientPaint.setStyle(Paint.Style.FILL);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.gradientPaint.setPathEffect(new CornerPathEffect(15));
        this.backgroundPaint.setPathEffect(new CornerPathEffect(10));
        // Counts 0 to 15 every 50 ms, restarting forever with a linear pace.
        this.animator = ValueAnimator.ofInt(0, 15);
        this.animator.setDuration(50);
        this.animator.setRepeatMode(ValueAnimator.RESTART);
        this.animator.setRepeatCount(ValueAnimator.INFINITE);
        this.animator.setInterpolator(new LinearInterpolator());
    }

    public void setBytes(byte[] bytes) {
        this.invalidate();
    }

    public Runnable updateRunnable;

    // Picks a random threshold and schedules the next update after a random delay
    public final void scheduleNextUpdate() {
        // nextInt(230) gives 0 to 229, so the delay before the next update is 20 to 249 ms.
        long delay = new Random().nextInt(230) + 20;
        // The new threshold is 0 to 14, so up to seven top bars (slots 1 to 13) can be hidden at
        // once.
        setThreshold(new Random().nextInt(15));
        this.handler.postDelayed(this.updateRunnable, delay);
    }

    public void setNumOfLines(int numOfLines) {
        this.numOfLines = numOfLines;
        invalidate();
    }

    public void setUnselectedColorLines(int color) {
        this.unselectedColorLines = color;
        invalidate();
    }

    public void setSelectedColorLines(int color) {
        this.selectedColorLines = color;
        invalidate();
    }

    public int getNumOfLines() {
        return this.numOfLines;
    }

    public int getSelectedColorLines() {
        return this.selectedColorLines;
    }

    public int getUnselectedColorLines() {
        return this.unselectedColorLines;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int line;
        this.backgroundPaint.setColor(this.unselectedColorLines);
        int measuredHeight = this.getHeight();
        int measuredWidth = this.getWidth();
        // Height is split into 2 * numOfLines equal slots, so numOfLines must be at least 1 here.
        // With a height of 620 and 31 lines, each slot is 620 / 62 = 10 px; pixels left over by
        // integer division stay blank at the bottom.
        int lineSize = measuredHeight / (this.numOfLines * 2);

        // A vertical gradient running the full view height with six colour stops, rebuilt on every
        // draw so it follows the current height.
        this.gradientPaint.setShader(new LinearGradient(0, 0, 0, measuredHeight, new int[]{Color.parseColor("#005B8B"), Color.parseColor("#00D2C7"), Color.parseColor("#5F6ABC"), Color.parseColor("#9636AB"), Color.parseColor("#AE22A1"), Color.parseColor("#B71A9D")}, new float[]{0F, 0.3F, 0.6F, 0.8F, 0.9F, 1F}, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, measuredWidth, measuredHeight, this.backgroundPaint);
        // Only odd slots 1, 3, ... 2n-1 hold bars, giving numOfLines bars with an empty slot
        // between neighbours; with 31 lines the slots run 1 to 61.
        for (line = 1; line < this.numOfLines * 2; line += 2) {
            if (line > this.threshold) {
                int top = line * lineSize;
                // Each row is two rectangles split at the centre, leaving a 2 * barMargin gap in
                // the middle (10 px by default) and barMargin at each outer edge.
                int centerX = measuredWidth / 2;
                canvas.drawRect(this.barMargin, top, centerX - this.barMargin, top + lineSize, this.gradientPaint);
                canvas.drawRect(centerX + this.barMargin, top, measuredWidth - this.barMargin, top + lineSize, this.gradientPaint);
            }
        }
        // Drawn last, so the translucent overlay dims both the background and the bars.
        if (!enabled) {
            Paint p = new Paint();
            p.setStyle(Paint.Style.FILL);
            p.setColor(Color.parseColor("#66000000"));
            p.setPathEffect(new CornerPathEffect(10));
            canvas.drawRect(0, 0, measuredWidth, measuredHeight, p);
        }
        this.animator.start();
    }


    public void setEnable(boolean enable) {
        this.enabled = enable;
        // Resetting to 0 shows every bar again, since each slot index is at least 1.
        threshold = 0;
        // Removing the pending post ends the update loop, because only the runnable itself posts
        // the next update.
        if (!enable)
            this.handler.removeCallbacks(this.updateRunnable);
        invalidate();
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
        // Redraws at once, so the new threshold shows without waiting for another trigger.
        invalidate();
    }
}
