package timeutils

/** Splits a duration into hours, minutes and seconds, two digits each: 65000 ms gives 00, 01, 05. */
fun splitTime(millis: Long): Triple<String, String, String> {
    val totalSeconds = millis / 1000
    return Triple(
        "%02d".format(totalSeconds / 3600),
        "%02d".format(totalSeconds / 60 % 60),
        "%02d".format(totalSeconds % 60)
    )
}
