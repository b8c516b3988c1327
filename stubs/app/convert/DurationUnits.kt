// Stand-in for kotlin.time's internal unit conversion (convertDurationUnit), which the copied
// duration parser in app/util3/MiscUtils.kt names.
package app.convert

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

object DurationUnits {
    /** value in [from] expressed in [to], keeping fractions. */
    fun convertValue(value: Double, from: DurationUnit, to: DurationUnit): Double {
        val ratio = from.toTimeUnit().convert(1, to.toTimeUnit())
        return if (ratio > 0) value * ratio else value / to.toTimeUnit().convert(1, from.toTimeUnit())
    }

    /** value in [from] expressed in whole [to], saturating as TimeUnit does. */
    fun convertWhole(value: Long, from: DurationUnit, to: DurationUnit): Long =
        to.toTimeUnit().convert(value, from.toTimeUnit())
}
