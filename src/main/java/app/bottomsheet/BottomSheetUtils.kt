package app.bottomsheet

import android.content.Context
import androidx.annotation.LayoutRes
import ads2.AdsUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Bottom sheets of the app's own layouts. */
object BottomSheetUtils {
    /** A sheet showing layout, full width and of its content's height, not yet shown. */
    @JvmStatic
    fun createDialog(context: Context, @LayoutRes layout: Int): BottomSheetDialog =
        AdsUtils.createBottomSheetDialog(context, layout)
}
