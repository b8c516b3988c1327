/*
 * Paints a TextView's text with a two-colour linear gradient whose direction follows an angle in
 * radians. It reads the measured width, so it only gives a usable gradient once the view has been
 * measured.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class GradientRunnable implements Runnable {

    public final TextView view;

    public final double angle;

    public GradientRunnable(TextView textView, double d) {
        this.view = textView;
        this.angle = d;
    }

    @Override
    public final void run() {
        TextView textView = this.view;
        double d = this.angle;
        Intrinsics.checkNotNullParameter(textView, "$this_setGradientColor");
        double width = (double) textView.getMeasuredWidth();
        // The end point lies one view-width from the origin along the angle, with sine on x and
        // cosine on y: an angle of 0 on a 200px-wide view gives an end point of (0, 200), a
        // vertical gradient.
        double sin = Math.sin(d) * width;
        double cos = Math.cos(d) * width;
        TextPaint paint = textView.getPaint();
        float endX = (float) sin;
        float endY = (float) cos;
        // CLAMP repeats the end colours beyond the gradient line, and null positions spread the
        // two colours evenly.
        paint.setShader(new LinearGradient(0.0f, 0.0f, endX, endY, new int[]{Color.parseColor("#3818A0"), Color.parseColor("#A70B8D")}, null, Shader.TileMode.CLAMP));
        // invalidate makes the view redraw its text with the new shader.
        textView.invalidate();
    }
}
