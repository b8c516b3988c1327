// Stand-in for kotlin.time's internal millisecond clamp, which the copied duration parser in
// app/util3/MiscUtils.kt names: the largest magnitude a raw millisecond value can hold.
package app.util

fun clampDuration(millis: Long): Long = millis.coerceIn(-(Long.MAX_VALUE shr 1), Long.MAX_VALUE shr 1)
