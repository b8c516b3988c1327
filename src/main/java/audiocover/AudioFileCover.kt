package audiocover

/** The picture stored inside the audio file at filePath, as a model to load into an image view. */
data class AudioFileCover(val filePath: String)
