package code.name.monkey.retromusic.fragments.player.classic

import code.name.monkey.retromusic.fragments.base.AbsSkinPlayerFragment

/** A now-playing skin: the song's title on a toolbar with the player's menu, play/pause and next. */
class ClassicPlayerFragment : AbsSkinPlayerFragment()
