package code.name.monkey.retromusic.fragments.search

/** What a library search looks through. */
enum class Filter {
    NO_FILTER,
    SONGS,
    ARTISTS,
    ALBUMS,
    PLAYLISTS,
}
