// Stand-in for the blur library's task (not served): snapshots the view, shrinks it by the sampling factor, box-blurs it by the radius and hands the result to the callback on the main thread.
package app.blur;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The constructor draws the view into a snapshot on the calling thread. run() later scales it down
 * (each side at least 1 pixel) and blurs every row, then every column, by averaging each channel
 * over the pixels within radius, with the window clipped at the edges. It then posts the drawable
 * to the main looper.
 */
public final class BlurJob {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public interface Callback {
        void done(BitmapDrawable drawable);
    }

    private final Resources resources;
    private final BlurOptions options;
    private final Callback callback;
    private final Bitmap snapshot;

    public BlurJob(View target, BlurOptions options, Callback callback) {
        this.resources = target.getResources();
        this.options = options;
        this.callback = callback;
        this.snapshot = Bitmap.createBitmap(options.width, options.height, Bitmap.Config.ARGB_8888);
        target.draw(new Canvas(snapshot));
    }

    void run() {
        int width = Math.max(1, options.width / options.sampling);
        int height = Math.max(1, options.height / options.sampling);
        Bitmap small = Bitmap.createScaledBitmap(snapshot, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, options.radius);
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        final BitmapDrawable drawable = new BitmapDrawable(resources, blurred);
        new Handler(Looper.getMainLooper()).post(() -> callback.done(drawable));
    }

    private static void boxBlur(int[] pixels, int width, int height, int radius) {
        int[] row = new int[Math.max(width, height)];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                row[x] = average(pixels, y * width, 1, width, x, radius);
            }
            System.arraycopy(row, 0, pixels, y * width, width);
        }
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                row[y] = average(pixels, x, width, height, y, radius);
            }
            for (int y = 0; y < height; y++) {
                pixels[y * width + x] = row[y];
            }
        }
    }

    private static int average(int[] pixels, int start, int step, int count, int centre, int radius) {
        int from = Math.max(0, centre - radius);
        int to = Math.min(count - 1, centre + radius);
        int a = 0, r = 0, g = 0, b = 0;
        for (int i = from; i <= to; i++) {
            int p = pixels[start + i * step];
            a += p >>> 24;
            r += (p >> 16) & 0xff;
            g += (p >> 8) & 0xff;
            b += p & 0xff;
        }
        int n = to - from + 1;
        return (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
    }
}
