/*
 * Follows a picture through CropImageActivity into PreviewImageActivity. A 60 by 40 PNG written to
 * the cache is passed as the intent data and loaded into the crop view. Tapping tvCrop crops it
 * and hands the cropped file's path to the preview in the PATH extra. The preview must show the
 * picture and finish when its album image is tapped.
 */
package code.name.monkey.retromusic.activities.theme

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import code.name.monkey.retromusic.TestDevice.settle
import com.lutech.musicplayer.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CropImageActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun loadsThePictureThenCropsItIntoThePreview() {
        val context = RuntimeEnvironment.getApplication()
        val picture = File(context.cacheDir, "picked.png")
        picture.outputStream().use {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val controller = Robolectric.buildActivity(
            CropImageActivity::class.java,
            Intent(context, CropImageActivity::class.java).setData(Uri.fromFile(picture))
        ).setup()
        val activity = controller.get()
        // The load runs on the crop view's executor, then posts its result to the main thread.
        activity.binding.cropImageView.L.submit {}.get()
        // settle runs the posted load result, after which the crop view has a drawable and the
        // inner binding's root is gone.
        settle()
        assertNotNull(activity.binding.cropImageView.drawable)
        assertEquals(View.GONE, activity.binding.innerBinding.root.visibility)

        activity.findViewById<TextView>(R.id.tvCrop).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PreviewImageActivity::class.java.name, next.component!!.className)
        // The crop writes a real file, whose path comes back in the PATH extra.
        val cropped = File(next.getStringExtra("PATH")!!)
        assertNotNull(cropped.takeIf { it.exists() })

        val preview = Robolectric.buildActivity(PreviewImageActivity::class.java, next).setup().get()
        assertNotNull(preview.binding.artImage.drawable)
        // Tapping the album image finishes the preview.
        preview.binding.albumImage.performClick()
        assertEquals(true, preview.isFinishing)
    }
}
