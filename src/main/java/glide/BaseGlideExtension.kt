package glide

import androidx.appcompat.content.res.AppCompatResources
import android.graphics.drawable.Drawable
import code.name.monkey.retromusic.App
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Shared settings of the app's Glide requests. */
object BaseGlideExtension {
    /** Pictures the app makes from the device's own files are made afresh, not kept on disk. */
    @JvmStatic
    val diskCacheStrategy: DiskCacheStrategy = DiskCacheStrategy.NONE

    /** The drawable of a resource id, for a request's placeholder. */
    @JvmStatic
    fun getDrawable(resId: Int): Drawable? = AppCompatResources.getDrawable(App.instance, resId)
}
