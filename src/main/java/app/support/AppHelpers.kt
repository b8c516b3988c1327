/*
 * Collects unrelated helpers on one open class. Instances handle a profile JSON response by
 * building a Facebook Profile, trim repeated cycles from stack traces, create ConcurrentHashMaps
 * for Gson and flip ViewPager pages. The companion holds stateless static helpers: a compact hash
 * table kept in byte, short or int arrays, theme color lookups and Material widget tinting, a
 * NavController lookup, ZXing bit-level encoding helpers, and flow, JSON-format and attribute-id
 * helpers. The hash helpers share one layout: table cells and entry links hold an entry index plus
 * one, and 0 marks the end of a chain. Most styling helpers return early when
 * PreferenceUtil.isLocked() is true and otherwise apply the fixed color -1, which is opaque white.
 */
package app.support

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.activity.a0_2
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager
import an.`_catch$$inlined$unsafeFlow$1$1`
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.internal.b0
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.slider.Slider
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.internal.ObjectConstructor
import com.google.zxing.common.BitArray
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.reedsolomon.GenericGF
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder
import com.google.zxing.qrcode.encoder.ByteMatrix
import com.lutech.musicplayer.R
import java.io.Serializable
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import org.json.JSONObject
import theme.ContrastColors
import util.PreferenceUtil

/**
 * Implements four interfaces at once, so one instance can be passed wherever any of them is
 * expected. It has no fields, so instances carry no state.
 */
open class AppHelpers : b0.a_2, ViewPager.PageTransformer, tg.c_2, ObjectConstructor<Any> {

    // ============================================================
    // SECTION: Facebook Profile Callbacks
    // ============================================================

    override fun a(`object`: JSONObject?) {
        // When there is no response object or no id, the method only logs a warning and returns,
        // so no Profile is built or handed on.
        val userId = `object`?.optString("id")
        if (`object` == null || userId == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }

        // The two-argument optString returns the null fallback for an absent key, so missing link
        // or picture fields become null Uris and skip Uri.parse.
        val linkUri = `object`.optString("link", null)?.let { Uri.parse(it) }
        val picUri = `object`.optString("profile_picture", null)
            ?.let { Uri.parse(it) }

        // The arguments follow the Profile constructor order: id, then first, middle, last and
        // full name, then the link and picture Uris.
        val profile = Profile(
            userId,
            `object`.optString("first_name"),
            `object`.optString("middle_name"),
            `object`.optString("last_name"),
            `object`.optString("name"),
            linkUri,
            picUri
        )

        kb.r.d.a().a(profile, true)
    }

    /**
     * A failure is only logged with the exception text. Nothing is rethrown and no profile is
     * built.
     */
    override fun c(facebookException: FacebookException) {
        Log.e("Profile", "Got unexpected exception: $facebookException")
    }

    // ============================================================
    // SECTION: Stack trace trimming
    // ============================================================

    @Suppress("UNCHECKED_CAST")
    override fun b(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        // Collapses runs of a repeating block of frames, such as deep recursion. seen maps each
        // frame to its latest index, elements collects the kept frames, and repeats counts
        // consecutive copies of the current block.
        val seen = HashMap<StackTraceElement, Int>()
        val elements = arrayOfNulls<StackTraceElement>(stackTrace.size)

        var count = 0
        var repeats = 1
        var index = 0

        // Worked example, frames A B A B A B C. A and B are copied one by one. At index 2, A was
        // last seen at 0 and frames 0-1 equal frames 2-3, so block A B is copied, repeats becomes
        // 2 and index jumps to 4. Index 4 repeats the same way, then C is copied and repeats
        // resets to 1. All seven frames are kept, so the original array comes back.
        while (index < stackTrace.size) {
            val element = stackTrace[index]
            val previous = seen[element]
            var last = index

            // The frames since the last occurrence must repeat right after this one
            var repeating = false
            // length is the distance back to the previous occurrence of this frame. The block can
            // only repeat if at least that many frames remain from index onward.
            if (previous != null) {
                val length = index - previous
                if (index + length <= stackTrace.size) {
                    repeating = true
                    for (offset in 0 until length) {
                        if (stackTrace[previous + offset] != stackTrace[index + offset]) {
                            repeating = false
                            break
                        }
                    }
                }
            }

            if (repeating) {
                val length = index - previous!!
                // The first copy of a block is kept frame by frame with repeats at 1, so block
                // copies are added while repeats runs from 1 to 9. A run of more than ten
                // identical blocks therefore keeps ten. Later copies are skipped but still advance
                // index.
                if (repeats < 10) {
                    System.arraycopy(stackTrace, index, elements, count, length)
                    count += length
                    repeats++
                }
                // last points at the final frame of the matched block, so the next pass starts
                // right after it whether or not the block was copied.
                last = length - 1 + index
            } else {
                elements[count] = stackTrace[index]
                count++
                repeats = 1
            }
            // seen always holds the latest index, so the next comparison uses the nearest earlier
            // copy of the block.
            seen[element] = index
            index = last + 1
        }

        val trimmed = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(elements, 0, trimmed, 0, count)

        // When nothing was dropped, the input array itself is returned. Otherwise the shortened
        // copy of count frames is returned.
        return if (count >= stackTrace.size) {
            stackTrace
        } else {
            trimmed as Array<StackTraceElement>
        }
    }

    // ============================================================
    // SECTION: Object construction
    // ============================================================

    override fun construct(): Any {
        // Each call returns a new empty ConcurrentHashMap, so Gson fills a fresh concurrent map
        // every time it asks this constructor for an instance.
        return ConcurrentHashMap<Any, Any>()
    }

    // ============================================================
    // SECTION: ViewPager PageTransformer
    // ============================================================

    override fun transformPage(view: View, pos: Float) {

        // Cancels the pager's own sliding so all pages stay stacked in place and only the rotation
        // shows the change. For example, pos 0.5 on a 400px page gives translationX -200.
        view.translationX = -pos * view.width

        // A large camera distance reduces perspective distortion while the view rotates around Y.
        view.cameraDistance = 100000f

        val threshold = 0.5

        // Only the page within half a page of the centre is shown. At pos 0.5 or -0.5 the page is
        // edge-on (-270 or 270 degrees), and beyond that it would face away.
        if (pos < threshold && pos > -threshold) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }

        when {
            // Pages more than one page away are fully transparent, both here and in the else
            // branch.
            pos < -1f -> view.alpha = 0f
            // For pos in [-1, 0], r runs from 0 to 1, so rotationY goes from 180 at -1, through
            // 270 at -0.5, to 360 at 0, which looks the same as no rotation. pos 0 lands in this
            // branch.
            pos <= 0f -> {
                view.alpha = 1f
                val r = 1 - Math.abs(pos)
                view.rotationY = (r + 1) * 180
            }

            // Mirrors the branch above for (0, 1]: pos 0.5 gives r 0.5 and -270 degrees, and pos 1
            // gives -180.
            pos <= 1 -> {
                view.alpha = 1f
                val r = 1 - Math.abs(pos)
                view.rotationY = (r + 1) * -180
            }

            else -> view.alpha = 0f
        }
    }

    companion object {

        // ============================================================
        // SECTION: Hash table support
        // ============================================================

        @JvmStatic
        fun setArrayEntry(pos: Int, value: Int, keys: Any?) {
            // Writes into whichever array type createTable returned. Values are narrowed with
            // toByte or toShort and read back unsigned by getArrayEntry, so 200 stored in a
            // ByteArray reads back as 200, not -56.
            when (keys) {
                is ByteArray -> keys[pos] = value.toByte()
                is ShortArray -> keys[pos] = value.toShort()
                else -> (keys as IntArray)[pos] = value
            }
        }

        @JvmStatic
        fun getArrayEntry(pos: Int, keys: Any?): Int {
            // Masking with 0xff or 0xffff makes byte and short cells read back unsigned, giving
            // the full 0-255 or 0-65535 range.
            return when (keys) {
                is ByteArray -> keys[pos].toInt() and 0xff
                is ShortArray -> keys[pos].toInt() and 0xffff
                else -> (keys as IntArray)[pos]
            }
        }

        /**
         * Unlinks the entry matching [key] (and [value] when [values] is given) from its bucket
         * and returns its index, or -1 when there is none.
         */
        @JvmStatic
        fun removeEntry(
            key: Any?,
            value: Any?,
            mask: Int,
            table: Any?,
            entries: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // The hash from e4.f_2.i(key), masked, selects the bucket cell in table.
            val hash = e4.f_2.i(key)
            val tableIndex = hash and mask
            var next = getArrayEntry(tableIndex, table)
            // A cell of 0 is an empty bucket. Non-zero cells and links hold an entry index plus
            // one, hence next - 1 below.
            if (next == 0) {
                return -1
            }
            // Each entry keeps the hash bits above mask in its own high bits. Comparing them first
            // passes over entries whose hash differs there before the key and value checks run.
            val hashPrefix = hash and mask.inv()
            var lastEntryIndex = -1
            while (true) {
                val entryIndex = next - 1
                val entry = entries[entryIndex]
                // An entry matches when its stored high hash bits equal hashPrefix and the a0_2.h
                // checks pass for the key and, when values is non-null, for the value.
                if ((entry and mask.inv()) == hashPrefix && a0_2.h(key, keys[entryIndex]) &&
                    (values == null || a0_2.h(value, values[entryIndex]))
                ) {
                    val newNext = entry and mask
                    // The matched entry's next link replaces the bucket head when it was first in
                    // the chain. Otherwise it replaces the low bits of the previous entry, whose
                    // high hash bits are kept.
                    if (lastEntryIndex == -1) {
                        setArrayEntry(tableIndex, newNext, table)
                    } else {
                        entries[lastEntryIndex] = (newNext and mask) or (entries[lastEntryIndex] and mask.inv())
                    }
                    // Only links change here. The entry's slots in entries, keys and values stay
                    // as they are for the caller, which gets entryIndex back.
                    return entryIndex
                }
                // Follow the chain. A link of 0 ends it without a match.
                next = entry and mask
                if (next == 0) {
                    return -1
                }
                lastEntryIndex = entryIndex
            }
        }

        @JvmStatic
        fun createTable(size: Int): Any {
            // Accepts only powers of two from 2 to 2^30. For example, 1 or 300 throws
            // IllegalArgumentException.
            if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
                throw IllegalArgumentException("must be power of 2 between 2^1 and 2^30: $size")
            }
            // The cell type depends on size: up to 256 gives a ByteArray, up to 65536 a
            // ShortArray, otherwise an IntArray. For example, 512 gives a ShortArray.
            if (size <= 256) {
                return ByteArray(size)
            }
            if (size <= 65536) {
                return ShortArray(size)
            }
            return IntArray(size)
        }

        // ============================================================
        // SECTION: Color utilities
        // ============================================================

        @JvmStatic
        fun resolveThemeColor(attr: Int, context: Context, default: Int): Int {
            // Reads one theme attribute through a TypedArray that is recycled in finally on every
            // path. An unset attribute yields default, but any exception while reading yields -1,
            // not default.
            val attrs = context.theme.obtainStyledAttributes(intArrayOf(attr))
            return try {
                attrs.getColor(0, default)
            } catch (e: Exception) {
                -1
            } finally {
                attrs.recycle()
            }
        }

        /**
         * Same lookup as resolveThemeColor. isLightBackground reads through this one.
         */
        @JvmStatic
        fun getContextThemeColor(attr: Int, context: Context, default: Int): Int {
            val attrs = context.theme.obtainStyledAttributes(intArrayOf(attr))
            return try {
                attrs.getColor(0, default)
            } catch (e: Exception) {
                -1
            } finally {
                attrs.recycle()
            }
        }

        /**
         * requireContext throws IllegalStateException for a fragment that is not attached, before
         * any attribute is read.
         */
        @JvmStatic
        fun getFragmentThemeColor(fragment: Fragment, attr: Int, default: Int): Int {
            val ctx = fragment.requireContext()
            val attrs = ctx.theme.obtainStyledAttributes(intArrayOf(attr))
            return try {
                attrs.getColor(0, default)
            } catch (e: Exception) {
                -1
            } finally {
                attrs.recycle()
            }
        }

        /**
         * Only checks attachment: requireContext throws IllegalStateException for a detached
         * fragment, and its result is discarded.
         */
        @JvmStatic
        fun requireAttachedContext(fragment: Fragment) {
            fragment.requireContext()
        }

        /**
         * Defaults to -1 when colorSurface is unset. The control-normal, secondary-text and footer
         * lookups below default to 0, which is fully transparent.
         */
        @JvmStatic
        fun getSurfaceColor(context: Context): Int {
            return resolveThemeColor(R.attr.colorSurface, context, -1)
        }

        @JvmStatic
        fun getFragmentSurfaceColor(fragment: Fragment): Int {
            return getFragmentThemeColor(fragment, R.attr.colorSurface, -1)
        }

        @JvmStatic
        fun getSecondaryTextColor(fragment: Fragment): Int {
            return getFragmentThemeColor(fragment, android.R.attr.textColorSecondary, 0)
        }

        @JvmStatic
        fun getControlNormalColor(context: Context): Int {
            return resolveThemeColor(android.R.attr.colorControlNormal, context, 0)
        }

        @JvmStatic
        fun getFragmentControlNormalColor(fragment: Fragment): Int {
            return getFragmentThemeColor(fragment, android.R.attr.colorControlNormal, 0)
        }

        @JvmStatic
        fun getFooterColor(context: Context): Int {
            return resolveThemeColor(R.attr.defaultFooterColor, context, 0)
        }

        /**
         * Weights red, green and blue by 0.299, 0.587 and 0.114. Returns true when one minus the
         * weighted sum over 255 is at least 0.4, that is when the weighted sum is at most 153.
         * White gives 0 and false, black gives 1 and true. If windowBackground can't be read as a
         * color, -1 is used, which counts as white and gives false.
         */
        @JvmStatic
        fun isLightBackground(context: Context): Boolean {
            val bg = getContextThemeColor(android.R.attr.windowBackground, context, 0)
            val r = Color.red(bg) * 0.299
            val g = Color.green(bg) * 0.587
            val b = Color.blue(bg) * 0.114
            val brightness = 1 - (r + g + b) / 255
            return brightness >= 0.4
        }

        // ============================================================
        // SECTION: Material Components styling
        // ============================================================

        @JvmStatic
        fun styleTextInputLayout(input: TextInputLayout) {
            // Returns without changes when PreferenceUtil.isLocked() is true. Otherwise the box
            // stroke and hint take -1, opaque white.
            if (PreferenceUtil.isLocked()) return

            val color = -1

            input.boxStrokeColor = color
            input.defaultHintTextColor = ColorStateList.valueOf(color)
            input.isHintAnimationEnabled = true
        }

        @JvmStatic
        fun styleSlider(slider: Slider) {
            if (PreferenceUtil.isLocked()) return

            // For the inactive track, alpha (0.1 * 255).toInt() is 25 (0x19), shifted into the top
            // byte and added to the color's RGB bits. So -1 gives 0x19FFFFFF, white at about 10%
            // opacity. + works like or here because the parts share no bits.
            val color = -1
            slider.thumbTintList = ColorStateList.valueOf(color)
            slider.trackActiveTintList = ColorStateList.valueOf(color)

            val inactiveAlpha = 0.1f
            val alpha = (inactiveAlpha * 255).toInt()
            val inactiveColor = (alpha shl 24) + (color and 0x00FFFFFF)

            slider.trackInactiveTintList = ColorStateList.valueOf(inactiveColor)
        }

        /**
         * Delegates to applyButtonColorTheme with -1 unless PreferenceUtil.isLocked() is true.
         */
        @JvmStatic
        fun styleMaterialButton(button: MaterialButton) {
            if (PreferenceUtil.isLocked()) return

            applyButtonColorTheme(button, -1)
        }

        /**
         * For primary -1 the weighted sum is 255, so 1 - 1 = 0 < 0.4 and light is true. The
         * contrast color for that flag tints the icon over the white background.
         */
        @JvmStatic
        fun styleFab(fab: FloatingActionButton) {
            if (PreferenceUtil.isLocked()) return

            val primary = -1
            val r = Color.red(primary) * 0.299
            val g = Color.green(primary) * 0.587
            val b = Color.blue(primary) * 0.114
            val light = 1 - (r + g + b) / 255 < 0.4
            val contrast = ContrastColors.contrastColor(fab.context, light)

            fab.backgroundTintList = ColorStateList.valueOf(primary)
            fab.imageTintList = ColorStateList.valueOf(contrast)
        }

        /**
         * Applies the same settings as styleTextInputLayout, under the same lock check.
         */
        @JvmStatic
        fun styleTextInput(input: TextInputLayout) {
            if (PreferenceUtil.isLocked()) return

            val color = -1

            input.boxStrokeColor = color
            input.defaultHintTextColor = ColorStateList.valueOf(color)
            input.isHintAnimationEnabled = true
        }

        /**
         * Uses the same 0.299/0.587/0.114 weighting as isLightBackground but the opposite test:
         * light is true when the weighted sum is above 153. For example, grey 128,128,128 gives 1
         * - 128/255 ≈ 0.498, so light is false. The resulting ContrastColors.contrastColor value
         * tints text and icon.
         */
        @JvmStatic
        fun applyButtonColorTheme(button: MaterialButton, color: Int) {
            val bg = ColorStateList.valueOf(color)
            val r = Color.red(color) * 0.299
            val g = Color.green(color) * 0.587
            val b = Color.blue(color) * 0.114
            val light = 1 - (r + g + b) / 255 < 0.4
            val fg = ContrastColors.contrastColor(button.context, light)
            val tint = ColorStateList.valueOf(fg)

            button.backgroundTintList = bg
            button.setTextColor(tint)
            button.iconTint = tint
        }

        /**
         * Unlike applyButtonColorTheme, this leaves the background tint alone and paints icon,
         * stroke, text and ripple with the same -1 tint.
         */
        @JvmStatic
        fun styleButtonStates(button: MaterialButton) {
            if (PreferenceUtil.isLocked()) return

            val color = -1
            val tint = ColorStateList.valueOf(color)

            button.iconTint = tint
            button.strokeColor = tint
            button.setTextColor(tint)
            button.rippleColor = tint
        }

        /**
         * Same inactive-track arithmetic as styleSlider, but for any color and with no lock check.
         * For example, 0xFF336699 gives 0x19336699. The halo also gets the full tint.
         */
        @JvmStatic
        fun styleSliderColor(slider: Slider, color: Int) {
            val tint = ColorStateList.valueOf(color)
            slider.thumbTintList = tint
            slider.trackActiveTintList = tint

            val alpha = (0.1f * 255).toInt()
            val inactiveColor = (alpha shl 24) + (color and 0x00FFFFFF)

            slider.trackInactiveTintList = ColorStateList.valueOf(inactiveColor)
            slider.haloTintList = tint
        }

        /**
         * Only the text color changes, to -1, and only when PreferenceUtil.isLocked() is false.
         */
        @JvmStatic
        fun tintPlainButton(button: Button) {
            if (PreferenceUtil.isLocked()) return

            val color = -1

            button.setTextColor(color)
        }

        // ============================================================
        // SECTION: Navigation
        // ============================================================

        @JvmStatic
        fun findNavController(activity: FragmentActivity): NavController {
            // On API 28 and later, requireViewById throws IllegalArgumentException for a missing
            // R.id.fragment_container. The older path throws the same exception type itself, so
            // callers see one failure type on every version.
            val host: View = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ActivityCompat.requireViewById<View>(activity, R.id.fragment_container)
            } else {
                activity.findViewById<View>(R.id.fragment_container)
                    ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
            }

            return Navigation.findNavController(host)
                ?: throw IllegalStateException(
                    "Activity $activity does not have a NavController set on ${R.id.fragment_container}"
                )
        }

        // ============================================================
        // SECTION: Barcode bit manipulation
        // ============================================================

        @JvmStatic
        fun encodeReedSolomon(
            bits: BitArray, totalBits: Int, wordSize: Int,
        ): BitArray {

            // Packs bits into wordSize-bit words, adds Reed-Solomon check words over the chosen
            // Galois field up to totalBits / wordSize words, and prefixes totalBits % wordSize
            // zero bits. For example, 20 bits at wordSize 6 with totalBits 64 gives 3 message
            // words and 10 words in all, so 7 check words; 4 leading zeros then make the result 64
            // bits long.
            val messageWords = bits.size / wordSize
            val field: GenericGF = when (wordSize) {
                4 -> GenericGF.AZTEC_PARAM
                6 -> GenericGF.AZTEC_DATA_6
                8 -> GenericGF.DATA_MATRIX_FIELD_256
                10 -> GenericGF.AZTEC_DATA_10
                12 -> GenericGF.AZTEC_DATA_12
                else -> throw IllegalArgumentException("Unsupported word size $wordSize")
            }

            val encoder = ReedSolomonEncoder(field)

            val totalWords = totalBits / wordSize
            val words = IntArray(totalWords)
            val wordCount = bits.size / wordSize

            for (i in 0 until wordCount) {
                var word = 0
                for (j in 0 until wordSize) {
                    if (bits.get(i * wordSize + j)) {
                        // Bit j lands at position wordSize - j - 1, so the first bit read becomes
                        // the most significant. For example, bits 101000 give 40.
                        word = word or (1 shl (wordSize - j - 1))
                    }
                }
                words[i] = word
            }
            // ReedSolomonEncoder.encode writes the check words into the last totalWords -
            // messageWords slots, after the packed message words.
            encoder.encode(words, totalWords - messageWords)

            val result = BitArray()
            result.appendBits(0, totalBits % wordSize)
            for (i in 0 until totalWords) {
                result.appendBits(words[i], wordSize)
            }
            return result
        }

        /**
         * Splits bits into codeLength-bit words so that no written word is all 0s or all 1s. mask
         * covers all but the lowest bit, e.g. 0b1110 for codeLength 4, and bits past the end read
         * as 1s. A word whose masked bits are all 1s is written with its last bit 0; one whose
         * masked bits are all 0s is written with its last bit 1. In both cases start steps back
         * one so the replaced bit begins the next word: input 11110 with codeLength 4 writes 1110
         * and the next word starts at bit 3.
         */
        @JvmStatic
        fun encodeBlocks(
            codeLength: Int, bits: BitArray
        ): BitArray {
            val out = BitArray()
            val size = bits.size
            val mask = (1 shl codeLength) - 2
            var start = 0
            while (start < size) {
                var word = 0
                for (offset in 0 until codeLength) {
                    val bit = start + offset
                    if (bit >= size || bits.get(bit)) {
                        word = word or (1 shl (codeLength - 1 - offset))
                    }
                }
                if ((word and mask) == mask) {
                    out.appendBits(word and mask, codeLength)
                    start--
                } else if ((word and mask) == 0) {
                    out.appendBits(word or 1, codeLength)
                    start--
                } else {
                    out.appendBits(word, codeLength)
                }
                start += codeLength
            }
            return out
        }

        /**
         * Scores runs of at least five equal cells along each row (isHorizontal) or column. A run
         * of n adds 3 + (n - 5), so runs of 5 and 7 in one line add 3 + 5 = 8. height and length
         * swap with direction, so the outer loop always walks lines.
         */
        @JvmStatic
        fun computePenalty(matrix: ByteMatrix, isHorizontal: Boolean): Int {
            val height = if (isHorizontal) matrix.height else matrix.width
            val length = if (isHorizontal) matrix.width else matrix.height

            val arr = matrix.array
            var penalty = 0

            for (i in 0 until height) {
                // prev starts at -1, so the first cell of each line opens a new run.
                var prev: Byte = -1
                var run = 0

                for (j in 0 until length) {
                    val current = if (isHorizontal) arr[i][j] else arr[j][i]

                    if (current == prev) {
                        run++
                    } else {
                        if (run >= 5) {
                            penalty += 3 + (run - 5)
                        }
                        run = 1
                        prev = current
                    }
                }

                // Scores a run that reaches the end of the line, which the loop above never
                // closes.
                if (run >= 5) {
                    penalty += 3 + (run - 5)
                }
            }

            return penalty
        }

        /**
         * Draws square rings of radius 0, 2, 4 and so on, below size, around (center, center). It
         * then sets six extra modules, x first, at the corners of the radius-size square: three at
         * the top-left, two at the top-right and one beside the bottom-right. For example, size 5
         * gives rings of radius 0, 2 and 4.
         */
        @JvmStatic
        fun drawFinderPattern(bitMatrix: BitMatrix, center: Int, size: Int) {
            var step = 0
            while (step < size) {
                for (pos in center - step..center + step) {
                    bitMatrix.set(pos, center - step)
                    bitMatrix.set(pos, center + step)
                    bitMatrix.set(center - step, pos)
                    bitMatrix.set(center + step, pos)
                }
                step += 2
            }
            bitMatrix.set(center - size, center - size)
            bitMatrix.set(center - size + 1, center - size)
            bitMatrix.set(center - size, center - size + 1)
            bitMatrix.set(center + size, center - size)
            bitMatrix.set(center + size, center - size + 1)
            bitMatrix.set(center + size, center + size - 1)
        }

        // ============================================================
        // SECTION: Flows
        // ============================================================

        @JvmStatic
        fun distinctFlow(flow: Flow<Any?>): Flow<Any?> {

            // A StateFlow already drops repeated equal values, so it is returned without wrapping.
            if (flow is StateFlow<*>) return flow

            // An existing distinct flow with the same key and equivalence functions is returned
            // as it is instead of being wrapped twice.
            return flow.distinctUntilChanged()
        }

        /**
         * Forwards all three arguments unchanged to kotlinx.coroutines.flow.d_2.a and returns its
         * result as Serializable.
         */
        @JvmStatic
        fun collectFlow(
            flow: `_catch$$inlined$unsafeFlow$1$1`,
            collector: Flow<Any?>,
            continuation: pm.c_2
        ): Serializable {
            return kotlinx.coroutines.flow.d_2.a(flow, collector, continuation)
        }

        @JvmStatic
        fun wrapFlow(flow: kotlinx.coroutines.flow.i_2<Any?>): pm.g_2<Any?> {
            return pm.g_2(
                flow,
                null
            )
        }

        // ============================================================
        // SECTION: Json format checks
        // ============================================================

        @JvmStatic
        fun asJsonDecoder(decoder: Decoder): JsonDecoder = decoder as? JsonDecoder ?: throw IllegalStateException(
            "This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${decoder::class}"
        )

        /**
         * Both cast helpers return the argument itself when it already has the Json-specific type.
         * Otherwise they throw IllegalStateException naming the actual runtime class.
         */
        @JvmStatic
        fun asJsonEncoder(encoder: Encoder): JsonEncoderSink = encoder as? JsonEncoderSink ?: throw IllegalStateException(
            "This serializer can be used only with Json format." +
                    "Expected Encoder to be JsonEncoder, got ${encoder::class}"
        )

        // ============================================================
        // SECTION: Constants
        // ============================================================

        @JvmField
        val textAttrs = intArrayOf(
            android.R.attr.textAppearance,
            android.R.attr.fontFamily,
            R.attr.lineHeightHint,
            R.attr.lineHeightMultiplierHint,
            R.attr.maxLinesByHeight,
        )

        /**
         * Attribute id arrays. Indices into a TypedArray obtained with one of them follow that
         * array's order.
         */
        @JvmField
        val iconAttrs = intArrayOf(
            R.attr.colorIconColor,
            R.attr.icon,
            R.attr.iconBackgroundColor,
        )
        @JvmField
        val gradientAttrs = intArrayOf(
            R.attr.endColor,
            R.attr.isVertical,
            R.attr.startColor,
        )
        @JvmField
        val navAttrs = intArrayOf(
            R.attr.isShowAds,
            R.attr.navIcon,
            R.attr.navTitle,
        )
        @JvmField
        val playlistAttrs = intArrayOf(
            R.attr.playlistDes,
            R.attr.playlistIcon,
            R.attr.playlistIsShowDes,
            R.attr.playlistIsShowDetail,
            R.attr.playlistTitle,
        )
        @JvmField
        val listItemAttrs = intArrayOf(
            R.attr.listItemIcon,
            R.attr.listItemSummary,
            R.attr.listItemTitle,
        )
        @JvmField
        val lyricsAttrs = intArrayOf(
            R.attr.lrcAnimationDuration,
            R.attr.lrcCurrentTextColor,
            R.attr.lrcDividerHeight,
            R.attr.lrcLabel,
            R.attr.lrcNormalTextColor,
            R.attr.lrcNormalTextSize,
            R.attr.lrcPadding,
            R.attr.lrcPlayDrawable,
            R.attr.lrcTextGravity,
            R.attr.lrcTextSize,
            R.attr.lrcTimeTextColor,
            R.attr.lrcTimeTextSize,
            R.attr.lrcTimelineColor,
            R.attr.lrcTimelineHeight,
            R.attr.lrcTimelineTextColor,
        )

        @JvmField
        val permissionAttrs = intArrayOf(
            R.attr.permissionButtonTitle,
            R.attr.permissionIcon,
            R.attr.permissionShowIcon,
            R.attr.permissionTitle,
            R.attr.permissionTitleNumber,
            R.attr.permissionTitleSubTitle,
        )
        @JvmField
        val circleAttrs = intArrayOf(R.attr.circleShape, R.attr.retroCornerSize)
        @JvmField
        val settingAttrs = intArrayOf(
            R.attr.settingListItemIcon,
            R.attr.settingListItemIconColor,
            R.attr.settingListItemText,
            R.attr.settingListItemTitle,
        )

        @JvmField
        val templateAttrs = intArrayOf(
            R.attr.gnt_template_type,
            R.attr.is_show_subtext,
        )

        @JvmField
        val prefixMap = Array(0) { null as wm.b_2? }

        /**
         * 33 entries, indices 0 to 32, each one of the word sizes encodeReedSolomon accepts: 4, 6,
         * 8, 10 or 12.
         */
        @JvmField
        val wordSizes = intArrayOf(
            4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10,
            10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12
        )
    }
}
