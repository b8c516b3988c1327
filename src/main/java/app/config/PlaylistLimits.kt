package app.config

import config.Limits

/** The playlist limit of config.Limits, under the name the sort listeners use. */
object PlaylistLimits {
    const val MAX_SIZE = Limits.maxPlaylists
}
