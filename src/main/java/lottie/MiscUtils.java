/*
 * Holds small math helpers (point sum, clamp, integer floor modulo) and a helper that extends the
 * list of matching d_2 key paths.
 */
package lottie;

import android.graphics.PointF;

import java.util.ArrayList;

import com.airbnb.lottie.animation.content.Content;
import o9.d_2;

public final class MiscUtils {
    public static final PointF tempPoint = new PointF();

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static float clamp(float value, float min, float max) {
        // If min is greater than max, the result is always min.
        return Math.max(min, Math.min(max, value));
    }

    // Integer modulo whose result takes the sign of the divisor
    public static int floorMod(float f1, float f2) {
        // Both arguments are cut to int first, so fractions are lost, and an f2 below 1 in size
        // gives 0 and throws ArithmeticException.
        int x = (int) f1;
        int y = (int) f2;
        int quotient = x / y;
        // Example: -7 and 3 give quotient -2, lowered to -3 because the signs differ and the
        // division is not exact, so the result is -7 - 3 * -3 = 2.
        if ((x ^ y) < 0 && x % y != 0) {
            quotient--;
        }
        return x - y * quotient;
    }

    public static void addMatchingKeyPath(d_2 keyPath, int i, ArrayList<d_2> list, d_2 keyPath2, Content content) {
        // On a match, a copy of keyPath2 gets the content's name appended, and a second copy
        // holding the content in b goes into the list.
        if (keyPath.a(i, content.getName())) {
            String name = content.getName();
            keyPath2.getClass();
            d_2 keyPath3 = new d_2(keyPath2);
            keyPath3.a.add(name);
            d_2 keyPath4 = new d_2(keyPath3);
            keyPath4.b = content;
            list.add(keyPath4);
        }
    }
}
