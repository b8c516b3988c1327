/*
 * Runs one BlurJob on its executor over a laid-out red view and checks the size of the bitmap it
 * hands to its callback. The job is submitted through BlurJobRunner and awaited for up to ten
 * seconds, and the main looper is idled before the result is read.
 */
package app.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class BlurJobTest {

    @After
    public void tearDown() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void blursTheViewDownByTheSamplingFactorAndHandsTheResultToTheCallback() throws Exception {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setBackgroundColor(Color.RED);
        view.layout(0, 0, 400, 200);
        BlurOptions options = new BlurOptions();
        options.radius = 25;
        // Sampling divides each side: 400 / 100 = 4 wide and 200 / 100 = 2 high, the sizes
        // asserted below.
        options.sampling = 100;
        options.width = 400;
        options.height = 200;
        AtomicReference<BitmapDrawable> result = new AtomicReference<>();
        BlurJob job = new BlurJob(view, options, result::set);

        BlurJob.EXECUTOR.submit(new BlurJobRunner(job)).get(10, TimeUnit.SECONDS);
        // Reading the result only after this lets a callback delivered through the main looper run
        // first.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        BitmapDrawable drawable = result.get();
        assertNotNull(drawable);
        assertEquals(4, drawable.getBitmap().getWidth());
        assertEquals(2, drawable.getBitmap().getHeight());
    }
}
