package app.songs

/** The song list screen, as registered in the manifest. */
class SongListHost : SongHost()
