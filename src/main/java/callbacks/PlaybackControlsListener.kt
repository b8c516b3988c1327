package callbacks

/** The player's controls, told when the user toggles the current song's favourite state. */
interface PlaybackControlsListener {
    fun onFavoriteToggled()
}
