package code.name.monkey.retromusic.model

/**
 * One video file of the device's media store; dates are in seconds, as the store gives them.
 */
data class Video(
    val id: Long,
    val title: String,
    val duration: Long,
    val data: String,
    val size: Long,
    val dateAdded: Long,
    val dateModified: Long
)
