// Stand-in for kotlin.time.Duration's internal raw arithmetic, which the copied duration parser in
// app/util3/MiscUtils.kt names. A raw value keeps its unit in the lowest bit: 1 for milliseconds,
// 0 for nanoseconds.
package app.time

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

object DurationRaw {
    private const val MAX_NANOS = 4611686018426999999L

    fun add(first: Long, second: Long): Long = encode(decode(first) + decode(second))

    fun negate(raw: Long): Long = encode(-decode(raw))

    private fun decode(raw: Long): Duration =
        if (raw and 1L == 1L) (raw shr 1).milliseconds else (raw shr 1).nanoseconds

    private fun encode(duration: Duration): Long {
        val nanos = duration.inWholeNanoseconds
        return if (nanos in -MAX_NANOS..MAX_NANOS) nanos shl 1 else (duration.inWholeMilliseconds shl 1) + 1
    }
}
