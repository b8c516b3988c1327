/*
 * Gathers helpers used elsewhere in a companion object. They cover tying a bottom navigation bar
 * to a NavController, checking byte ranges and bounds, formatting a byte as hex, marshalling a
 * list through a Parcel, and holding style-attribute ID arrays. The class itself meets the
 * FileHandler and ObjectFactory contracts with fixed results. construct always returns a new empty
 * LinkedHashSet, resolveFile always returns null, and file results are ignored.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import bundle.BundleUtil
import app.options.Key
import com.google.android.material.navigation.NavigationBarView
import com.google.common.collect.l_2
import com.lutech.musicplayer.R
import se.e_2 as Decision
import factory.ObjectFactory
import handler.FileHandler
import java.io.File
import java.lang.ref.WeakReference
import androidx.navigation.NavController as AppNavController
import okio.ByteString
import result.FileResult

class MiscUtils : FileHandler, ObjectFactory {


    override fun construct(): Any {
        return LinkedHashSet<Any>()
    }

    override fun resolveFile(key: Key): File? {
        return null
    }

    override fun onFileResult(key: Key, result: FileResult) {}

    companion object {
        fun isDestinationInHierarchy(destination: NavDestination, id: Int): Boolean {
            var found = false
            // hierarchy yields the destination first, then each enclosing graph. A menu id that
            // matches a parent graph therefore counts too, and the loop stops at the first match.
            for (dest in destination.hierarchy) {
                if (dest.id == id) {
                    found = true
                    break
                }
            }
            return found
        }

        val artvRatioAttrs: IntArray = intArrayOf(
            R.attr.ucrop_artv_ratio_title,
            R.attr.ucrop_artv_ratio_x,
            R.attr.ucrop_artv_ratio_y
        )

        fun regionMatches(
            a: ByteArray,
            aOffset: Int,
            b: ByteArray,
            bOffset: Int,
            byteCount: Int
        ): Boolean {
            // No bounds check is done here. Offsets past either array end throw from the array
            // access. A byteCount of 0 or less returns true.
            for (i in 0 until byteCount) {
                if (a.get(i + aOffset) != b.get(i + bOffset)) {
                    return false
                }
            }
            return true
        }

        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // offset or byteCount is negative when either one is, so one test catches both.
            // Comparing size - offset avoids overflowing offset + byteCount. For example, size 10,
            // offset 8 and byteCount 3 throw because 2 < 3.
            if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount)
            }
        }

        fun resolveHashCode(string: ByteString, value: Int): Int {
            // -1234567890 stands for "use the whole size"
            if (value == -1234567890) {
                // Any other value, including other negatives, is returned unchanged.
                return string.size()
            }
            return value
        }

        fun marshallList(list: List<*>?): ByteArray {
            // The list is wrapped in a Bundle under key "c" and written into a pooled Parcel.
            // marshall reads the bytes out before recycle returns the Parcel to the pool.
            val parcels = BundleUtil.toParcelableList(list)
            val b = Bundle()
            b.putParcelableArrayList("c", parcels)
            val p = Parcel.obtain()
            p.writeBundle(b)
            val result = p.marshall()
            p.recycle()
            return result
        }

        val cropAttrs: IntArray = intArrayOf(
            R.attr.ucrop_aspect_ratio_x,
            R.attr.ucrop_aspect_ratio_y,
            R.attr.ucrop_circle_dimmed_layer,
            R.attr.ucrop_dimmed_color,
            R.attr.ucrop_frame_color,
            R.attr.ucrop_frame_stroke_size,
            R.attr.ucrop_grid_color,
            R.attr.ucrop_grid_column_count,
            R.attr.ucrop_grid_row_count,
            R.attr.ucrop_grid_stroke_size,
            R.attr.ucrop_show_frame,
            R.attr.ucrop_show_grid,
            R.attr.ucrop_show_oval_crop_frame
        )

        val noDecision: Decision = Decision("NO_DECISION", 1)

        fun setupWithNavController(view: NavigationBarView, navController: AppNavController) {
            // Item taps drive the controller through NavItemSelectedListener, and destination
            // changes flow back through NavigationViewSync. That listener holds the view weakly so
            // the controller does not keep it alive.
            view.setOnItemSelectedListener(NavItemSelectedListener(navController))
            val weakReference = WeakReference(view)
            navController.addOnDestinationChangedListener(
                NavigationViewSync(
                    weakReference,
                    navController
                )
            )
        }

        fun toHexString(b: Byte): String {
            // Two hex digits, high nibble first
            val digits = l_2.d
            // Masking with 0xf after the shift drops sign extension. For example, byte -1 gives
            // index 15 for both digits.
            return String(charArrayOf(digits[b.toInt() shr 4 and 0xf], digits[b.toInt() and 0xf]))
        }
    }
}
