package config

/** Fixed limits of the library. */
object Limits {
    /** How many playlists can be made; making one more shows txt_limitation_of_playlist. */
    const val maxPlaylists = 10
}
