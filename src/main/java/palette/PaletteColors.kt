package palette

/** The colours taken from a song's cover: tintColor tints the player's toolbar. */
class PaletteColors(@JvmField val tintColor: Int)
