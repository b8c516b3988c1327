/*
 * Kinds of reload; Songs and HomeSections reload one list, Playlists nothing.
 */
package code.name.monkey.retromusic.fragments

/** What LibraryViewModel reloads. */
enum class ReloadType {
    Songs,
    Albums,
    Videos,
    HomeSections,
    Playlists,
}
