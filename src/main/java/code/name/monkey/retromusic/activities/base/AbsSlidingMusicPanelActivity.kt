package code.name.monkey.retromusic.activities.base

/** A screen with the player panel that slides up over its content. */
abstract class AbsSlidingMusicPanelActivity : AbsMusicServiceActivity()
