package code.name.monkey.retromusic.service

/**
 * Told of the music service's changes. Every method does nothing unless overridden, so a listener
 * overrides only what it shows.
 */
interface MusicServiceEventListener {
    fun onServiceConnected() {}

    fun onServiceDisconnected() {}

    /** The queue's songs or their order changed. */
    fun onQueueChanged() {}

    /** Another song became the current one. */
    fun onPlayingMetaChanged() {}

    /** Playback started, paused or stopped. */
    fun onPlayStateChanged() {}

    fun onRepeatModeChanged() {}

    fun onShuffleModeChanged() {}

    fun onFavoriteStateChanged() {}

    /** Files were added to or removed from the device's media store. */
    fun onMediaStoreChanged() {}
}
