package code.name.monkey.retromusic.model

/** A playlist row of the add-to-playlist list: name, song count and icon. */
data class PlaylistWithIcon(val name: String, val songCount: Int, val iconResId: Int)
