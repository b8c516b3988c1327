/*
 * Groups several separate helpers: tag-gated logging, an easing curve, styleable attribute index
 * arrays, a validated JSON encoder builder, an app signature digest, checks against a
 * closed-segment marker, a rating dialog, and a set of duration helpers. The duration helpers
 * share one packed Long format. parseIsoDuration reads each ISO component and converts it through
 * durationOfLong or durationOfDouble. Those helpers store nanoseconds through durationOfNanos
 * while the value fits, and otherwise fall back to milliseconds through durationOfMillisNormalized
 * or durationOfMillis. Partial results are summed and negated through DurationRaw.
 */
package app.util3

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.util.Base64
import android.util.Log
import android.widget.TextView
import app.base.BaseActivity
import app.convert.DurationUnits
import app.dialog.SatisfiedClickListener
import app.dialog.SegmentMarkers
import app.factory.ObjectFactory
import app.listeners3.DialogClickListener
import app.model.Segment
import app.reflect.TypeClass
import app.serial.ContextTypeDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor as TypeDescriptor
import app.serial.internal.NullableTypeDescriptor
import app.support.JsonTreeBuilder
import an.f_2 as JsonTreeConfig
import app.support.JsonTreeCore
import app.support.JsonTreeEncoder
import app.time.DurationRaw
import util.PreferenceUtil
import app.util.clampDuration
import com.lutech.musicplayer.R
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.roundToLong
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * As an ObjectFactory, each construct call hands out a new empty ArrayList, so callers never share
 * a list.
 */
class MiscUtils : ObjectFactory<Any> {

    fun logVerbose(msg: String?) {
        // VERBOSE is below INFO, so this only logs when the tag's level has been raised on the
        // device.
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    fun logDebug(msg: String?) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun logWarning(msg: String?, throwable: Exception?) {
        // WARN is at or above INFO, so isLoggable always passes and every warning is written.
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, throwable)
        }
    }

    fun isLoggable(level: Int): Boolean {
        // Levels from INFO upward always pass; lower levels pass only if the system enables them
        // for this tag.
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    override fun construct(): Any =
        ArrayList<Any?>()

    companion object {

        @JvmField
        val INSTANCE = MiscUtils()

        @JvmStatic
        fun easeInOutCubic(t: Float, b: Float, d: Float): Float {
            var t1 = t
            // Rescales t so the first half of the curve covers 0..1 and the second half covers
            // 1..2.
            t1 /= d / 2
            if (t1 < 1) {
                return b / 2 * t1 * t1 * t1 + 0
            }
            // Shifts the second half to -1..0, so the cube rises from b/2 back up toward b.
            t1 -= 2
            return (t1 * t1 * t1 + 2) * (b / 2) + 0
        }

        // Each array lists attributes in index order, so a styled-attribute lookup reads each
        // value by its position in the array.
        @JvmField
        val ateKeyPrefUnitAttrs = intArrayOf(R.attr.ateKey_pref_unit)

        @JvmField
        val scvStyleableAttrs = intArrayOf(
            R.attr.scv_animation_duration,
            R.attr.scv_animation_enabled,
            R.attr.scv_background_color,
            R.attr.scv_crop_enabled,
            R.attr.scv_crop_mode,
            R.attr.scv_frame_color,
            R.attr.scv_frame_stroke_weight,
            R.attr.scv_guide_color,
            R.attr.scv_guide_show_mode,
            R.attr.scv_guide_stroke_weight,
            R.attr.scv_handle_color,
            R.attr.scv_handle_shadow_enabled,
            R.attr.scv_handle_show_mode,
            R.attr.scv_handle_size,
            R.attr.scv_img_src,
            R.attr.scv_initial_frame_scale,
            R.attr.scv_min_frame_size,
            R.attr.scv_overlay_color,
            R.attr.scv_touch_padding
        )

        @JvmField
        val felStyleableAttrs = intArrayOf(
            R.attr.fel_edge,
            R.attr.fel_size_bottom,
            R.attr.fel_size_left,
            R.attr.fel_size_right,
            R.attr.fel_size_top
        )

        @JvmStatic
        fun buildJson(builderAction: JsonTreeBuilder.() -> Unit): JsonTreeEncoder {
            // The builder starts from the default core settings, and the caller's lambda overrides
            // only the fields it touches.
            val builder = JsonTreeBuilder(JsonTreeCore.Default).apply(builderAction)
            val configuration = with(builder) {
                // Array polymorphism leaves no place for a discriminator key, so any discriminator
                // other than "type" is rejected.
                if (useArrayPolymorphism && classDiscriminator != "type") {
                    throw IllegalArgumentException(
                        "Class discriminator should not be specified when array polymorphism is specified"
                    )
                }
                if (!prettyPrint) {
                    // In compact mode, the indent must stay at its four-space default because it
                    // would never be printed.
                    if (indent != "    ") {
                        throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                    }
                } else if (indent != "    ") {
                    // A custom pretty-print indent may contain only space, tab, CR and LF
                    // characters. An empty indent passes, because all() is true on an empty
                    // string.
                    if (!indent.all { it == ' ' || it == '\t' || it == '\r' || it == '\n' }) {
                        throw IllegalArgumentException("Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent")
                    }
                }
                JsonTreeConfig(
                    encodeDefaultValues, explicitNulls, escapeSpecialCharacters,
                    erasureConverter, prettyPrint, ignoreUnknownKeys, indent,
                    coerceInputValues, useArrayPolymorphism, classDiscriminator,
                    allowSpecialFloatingPointValues, unescapedKeys
                )
            }
            // The validated configuration and the builder's serializers module together make the
            // encoder.
            return JsonTreeEncoder(configuration, builder.module)
        }

        // Parses an ISO-8601 duration such as "PT1H30M" into a raw duration value.
        @JvmStatic
        fun parseIsoDuration(value: String): Long {
            val length = value.length
            if (length == 0) {
                throw IllegalArgumentException("The string is empty")
            }
            // Skips a leading sign. isNegative is applied to the whole sum at the end, so "-PT1H"
            // means minus one hour.
            var index = if (value[0] == '+' || value[0] == '-') 1 else 0
            val isNegative = index > 0 && value.startsWith('-')
            if (length <= index) {
                throw IllegalArgumentException("No components")
            }
            var result = 0L
            if (value[index] != 'P') {
                throw IllegalArgumentException()
            }
            // A bare "P" with nothing after it is rejected.
            if (++index == length) {
                throw IllegalArgumentException()
            }
            var prevUnit: DurationUnit? = null
            var isTimeComponent = false
            while (index < length) {
                if (value[index] == 'T') {
                    // 'T' may appear only once and must be followed by at least one component. It
                    // switches the parser from date units to time units.
                    if (isTimeComponent || ++index == length) {
                        throw IllegalArgumentException()
                    }
                    isTimeComponent = true
                    continue
                }
                var end = index
                // Digits, signs and dots are gathered into one component. For "PT1H30M", this
                // reads "1" and then "30".
                while (end < value.length) {
                    val c = value[end]
                    if (!(c in '0'..'9' || c in "+-.")) {
                        break
                    }
                    end++
                }
                val component = value.substring(index, end)
                if (component.isEmpty()) {
                    throw IllegalArgumentException()
                }
                index += component.length
                // A number that runs to the end of the string has no unit letter, as in "PT5".
                if (index < 0 || index > value.lastIndex) {
                    throw IllegalArgumentException("Missing unit for value $component")
                }
                val unitChar = value[index]
                index++
                val unit = if (!isTimeComponent) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                    }
                    DurationUnit.DAYS
                } else {
                    when (unitChar) {
                        'H' -> DurationUnit.HOURS
                        'M' -> DurationUnit.MINUTES
                        'S' -> DurationUnit.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                    }
                }
                // DurationUnit is ordered from smallest to largest, so each later component must
                // use a strictly smaller unit. "PT30M1H" and repeated units throw.
                if (prevUnit != null && prevUnit <= unit) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }
                val dotIndex = component.indexOf('.')
                // For fractional seconds such as "1.5", the whole part "1" is added exactly as a
                // Long, and only ".5" goes through the double path.
                if (unit == DurationUnit.SECONDS && dotIndex > 0) {
                    val wholePart = component.substring(0, dotIndex)
                    val sum = DurationRaw.add(result, durationOfLong(parseOverLongIsoComponent(wholePart), unit))
                    result = DurationRaw.add(sum, durationOfDouble(component.substring(dotIndex).toDouble(), unit))
                } else {
                    result = DurationRaw.add(result, durationOfLong(parseOverLongIsoComponent(component), unit))
                }
                prevUnit = unit
            }
            return if (isNegative) DurationRaw.negate(result) else result
        }

        // Raw duration values keep the unit in the lowest bit: 1 for milliseconds, 0 for nanoseconds.
        @JvmStatic
        fun durationOfMillis(millis: Long): Long {
            // For example, durationOfMillis(5) is 11, while durationOfNanos(5) is 10.
            return (millis shl 1) + 1L
        }

        @JvmStatic
        fun durationOfMillisNormalized(millis: Long): Long {
            // Inside this range, millis times 1,000,000 stays within the nanosecond bound used by
            // durationOfDouble and durationOfLong, so the value is stored at nanosecond precision.
            return if (millis in -4611686018426L..4611686018426L) {
                durationOfNanos(millis * 1000000)
            } else {
                // Larger values keep millisecond packing after they are passed through
                // clampDuration.
                durationOfMillis(clampDuration(millis))
            }
        }

        @JvmStatic
        fun durationOfNanos(nanos: Long): Long {
            return nanos shl 1
        }

        @JvmStatic
        fun TypeDescriptor.capturedTypeClass(): TypeClass? = when (this) {
            is ContextTypeDescriptor -> typeClass
            is NullableTypeDescriptor -> original.capturedTypeClass()
            else -> null
        }

        @JvmStatic
        fun getSignatureHash(context: Context): String {
            try {
                val signatures =
                    context.packageManager.getPackageInfo(
                        context.packageName,
                        @Suppress("DEPRECATION") PackageManager.GET_SIGNATURES
                    ).signatures
                val sb = StringBuilder()
                // digest() resets the MessageDigest, so each signature is hashed on its own rather
                // than chained with the previous one.
                val md = MessageDigest.getInstance("SHA1")
                for (signature in signatures) {
                    md.update(signature.toByteArray())
                    // Base64.DEFAULT appends a line break to each encoded digest, so entries take
                    // the form "digest\n:".
                    sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                    sb.append(":")
                }
                // Drops the trailing separator. With no signatures, the result is an empty string.
                if (sb.length > 0) sb.setLength(sb.length - 1)
                return sb.toString()
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package or a missing SHA1 provider both produce an empty string
                // instead of an exception.
                return ""
            } catch (e: NoSuchAlgorithmException) {
                return ""
            }
        }

        @JvmStatic
        fun toSegment(value: Any?): Segment {
            // CLOSED is a marker object compared by identity. Any other non-Segment value fails
            // the cast with a ClassCastException.
            if (value === SegmentMarkers.CLOSED) {
                throw IllegalStateException("Does not contain segment")
            }
            return value as Segment
        }

        @JvmStatic
        fun isClosed(value: Any?): Boolean {
            return value === SegmentMarkers.CLOSED
        }

        // Values with more than 16 digits saturate to Long.MIN_VALUE / Long.MAX_VALUE instead of overflowing.
        @JvmStatic
        fun parseOverLongIsoComponent(value: String): Long {
            val length = value.length
            val startIndex = if (length > 0 && value[0] in "+-") 1 else 0
            if (length - startIndex > 16 && (startIndex..value.lastIndex).all { value[it] in '0'..'9' }) {
                return if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            }
            return (if (value.startsWith("+")) value.drop(1) else value).toLong()
        }

        @JvmStatic
        fun BaseActivity.showSatisfiedDialog(
            context: Context,
            onGood: (() -> Unit)? = null,
            onNotReally: (() -> Unit)? = null
        ): Dialog {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.layout_dialog_satisfied)
            dialog.setCanceledOnTouchOutside(true)
            // -1 and -2 are the platform's MATCH_PARENT and WRAP_CONTENT, which give a full-width
            // dialog that fits its content's height. The transparent background lets the layout
            // draw its own shape.
            dialog.window!!.setLayout(-1, -2)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
            // The dialog is shown only when rating has not been flagged and the show counter is
            // still 0. The listeners below are wired either way, and the dialog is returned even
            // when it is not shown.
            if (!context.getSharedPreferences("MusicPlayer", 0).getBoolean("KEY_IS_RATING", false) &&
                PreferenceUtil.getTimeShowRating() == 0
            ) {
                dialog.show()
            }
            val view = dialog.findViewById<TextView>(R.id.tvSubTitle)
            view.text = String.format(getString(R.string.txt_are_you_satisfied), getString(R.string.app_name_splash))
            dialog.findViewById<TextView>(R.id.btnGood)
                .setOnClickListener(DialogClickListener(dialog, context, onGood, 1))
            dialog.findViewById<TextView>(R.id.btnNotReally)
                .setOnClickListener(SatisfiedClickListener(dialog, onNotReally, this))
            // The counter is incremented on every call, whether or not the dialog was shown.
            val count = PreferenceUtil.getTimeShowRating() + 1
            PreferenceUtil.sharedPreferences.edit().putInt("TIME_SHOW_RATING", count).apply()
            return dialog
        }

        @JvmStatic
        fun durationOfDouble(value: Double, unit: DurationUnit): Long {
            val valueInNs = DurationUnits.convertValue(value, unit, DurationUnit.NANOSECONDS)
            // NaN cannot be rounded to a Long, so it is rejected before rounding. Infinities reach
            // the millisecond fallback.
            require(!valueInNs.isNaN()) { "Duration value cannot be NaN." }
            val nanos = valueInNs.roundToLong()
            // Values too large for nanosecond packing are converted again, straight to whole
            // milliseconds, so precision is kept where it can be.
            return if (nanos in -4611686018426999999L..4611686018426999999L) {
                durationOfNanos(nanos)
            } else {
                durationOfMillisNormalized(
                    DurationUnits.convertValue(value, unit, DurationUnit.MILLISECONDS).roundToLong()
                )
            }
        }

        @JvmStatic
        fun durationOfInt(value: Int, unit: DurationUnit): Long {
            // An Int count in seconds or smaller units is at most about 2.1e18 ns, which is inside
            // the nanosecond bound, so no range check is needed.
            return if (unit <= DurationUnit.SECONDS) {
                durationOfNanos(DurationUnits.convertWhole(value.toLong(), unit, DurationUnit.NANOSECONDS))
            } else {
                durationOfLong(value.toLong(), unit)
            }
        }

        @JvmStatic
        fun durationOfLong(value: Long, unit: DurationUnit): Long {
            // Converts the nanosecond bound into the caller's unit, which gives the largest count
            // that still fits as nanoseconds.
            val maxNsInUnit = DurationUnits.convertWhole(4611686018426999999L, DurationUnit.NANOSECONDS, unit)
            if (value in -maxNsInUnit..maxNsInUnit) {
                return durationOfNanos(DurationUnits.convertWhole(value, unit, DurationUnit.NANOSECONDS))
            }
            // Out-of-range values go to milliseconds. TimeUnit.convert saturates at Long.MIN_VALUE
            // or Long.MAX_VALUE, and clampDuration is applied to that result.
            return durationOfMillis(
                clampDuration(DurationUnit.MILLISECONDS.toTimeUnit().convert(value, unit.toTimeUnit()))
            )
        }
    }
}
