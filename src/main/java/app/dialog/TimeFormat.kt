/*
 * Turns a millisecond duration into whole minutes and seconds. Minutes do not wrap at 60, so
 * 3,725,000 ms gives 62 minutes and 5 seconds, or "62:05" from formatTime.
 */
package app.dialog

import android.annotation.SuppressLint

fun splitTime(timeInMillis: Long): Triple<String, String, String> {
    val minutes = timeInMillis / 60000
    val seconds = (timeInMillis / 1000) % 60
    val millis = 0
    return Triple(
        millis.toString().padStart(2, '0'),
        minutes.toString().padStart(2, '0'),
        seconds.toString().padStart(2, '0')
    )
}

@SuppressLint("DefaultLocale")
fun formatTime(timeInMillis: Long): String {
    val minutes = timeInMillis / 60000
    val seconds = (timeInMillis / 1000) % 60

    val format = "%02d:%02d"
    return java.lang.String.format(format, minutes, seconds)
}
