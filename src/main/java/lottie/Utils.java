/*
 * Holds Lottie drawing helpers: trimming a path to a fraction of its length, estimating a matrix's
 * scale, closing streams quietly, reading screen density and saving canvas layers across API
 * levels. trimPath and getMatrixScale reuse per-thread scratch objects. Each thread gets its own
 * copies, and repeated calls do not allocate.
 */
package lottie;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public final class Utils {
    public static final ThreadLocal<PathMeasure> measureLocal = new ThreadLocal<PathMeasure>() {
        @Override
        public final PathMeasure initialValue() {
            return new PathMeasure();
        }
    };
    public static final ThreadLocal<Path> pathLocal = new ThreadLocal<Path>() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<Path> tempPathLocal = new ThreadLocal<Path>() {
        @Override
        public final Path initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal<float[]> pointsLocal = new ThreadLocal<float[]>() {
        @Override
        public final float[] initialValue() {
            return new float[4];
        }
    };
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0d) / 2.0d);

    // Trims the path to the [f, f2] fraction of its length, shifted by the f3 fraction and wrapped around
    public static void trimPath(Path path, float f, float f2, float f3) {
        PathMeasure pathMeasure = measureLocal.get();
        Path path2 = pathLocal.get();
        Path path3 = tempPathLocal.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Start 1 and end 0 leave the path unchanged.
        if (f == 1.0f && f2 == 0.0f) {
            return;
        }
        // A path shorter than 1, or a span within 0.01 of the full length, is also left as it is.
        if (!(length < 1.0f) && !(Math.abs((f2 - f) - 1.0f) < 0.01d)) {
            float f4 = f * length;
            float f5 = f2 * length;
            float min = Math.min(f4, f5);
            float max = Math.max(f4, f5);
            float f6 = f3 * length;
            float f7 = min + f6;
            float f8 = max + f6;
            // Example: length 100, f 0.2, f2 0.5, f3 0.9 give 110 and 140, which wrap to 10 and
            // 40. The wrap goes through integer floorMod, so fractions are dropped.
            if (f7 >= length && f8 >= length) {
                f7 = MiscUtils.floorMod(f7, length);
                f8 = MiscUtils.floorMod(f8, length);
            }
            if (f7 < 0.0f) {
                f7 = MiscUtils.floorMod(f7, length);
            }
            if (f8 < 0.0f) {
                f8 = MiscUtils.floorMod(f8, length);
            }
            // Equal ends after wrapping give an empty path.
            if (f7 == f8) {
                path.reset();
                return;
            }
            // When the start is at or past the end, the start moves back by one length, and the
            // part below zero is added from the path's tail below.
            if (f7 >= f8) {
                f7 -= length;
            }
            path2.reset();
            pathMeasure.getSegment(f7, f8, path2, true);
            // Example: length 100, f 0.5, f2 0.8, f3 0.3 give 80 to 110; the first segment stops
            // at 100 and 0 to 10 is added from the start.
            if (f8 > length) {
                path3.reset();
                pathMeasure.getSegment(0.0f, f8 % length, path3, true);
                path2.addPath(path3);
            } else if (f7 < 0.0f) {
                path3.reset();
                pathMeasure.getSegment(f7 + length, length, path3, true);
                path2.addPath(path3);
            }
            path.set(path2);
        }
    }

    /**
     * RuntimeExceptions from close() are rethrown; checked exceptions are dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused) {
            }
        }
    }

    public static float getScreenDensity() {
        // Reads the system display density, not the density of an app Context.
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static float getMatrixScale(Matrix matrix) {
        float[] points = pointsLocal.get();
        points[0] = 0.0f;
        points[1] = 0.0f;
        // The vector from the origin to (HALF_SQRT2, HALF_SQRT2) has length 1, so its mapped
        // length is the scale. A uniform scale of 2 gives 2, and translation cancels out.
        points[3] = HALF_SQRT2;
        points[2] = HALF_SQRT2;
        matrix.mapPoints(points);
        return (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
    }

    public static void saveLayerCompat(Canvas canvas, RectF rectF, Paint paint, int i) {
        // Below API 23 the flags i are passed on; from 23 they are ignored.
        if (Build.VERSION.SDK_INT < 23) {
            canvas.saveLayer(rectF, paint, i);
        } else {
            canvas.saveLayer(rectF, paint);
        }
    }
}
