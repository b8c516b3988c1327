/*
 * Loads the playing song's album art into the player's image through Glide. It does so on resume,
 * on service connection and on each song change.
 */
package code.name.monkey.retromusic.fragments.player

import android.widget.ImageView
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.util.MusicUtil
import com.bumptech.glide.Glide
import com.lutech.musicplayer.R

/** The current song's album cover in the player. */
class PlayerAlbumCoverFragment : AbsMusicServiceFragment(R.layout.fragment_player_album_cover) {

    override fun onResume() {
        super.onResume()
        updateCover()
    }

    override fun onServiceConnected() = updateCover()

    override fun onPlayingMetaChanged() = updateCover()

    private fun updateCover() {
        // Without a view, as when the service connects first, there is nothing to load into.
        val image = view?.findViewById<ImageView>(R.id.player_image) ?: return
        // The default art shows while loading and when the art is missing or fails.
        Glide.with(this)
            .load(MusicUtil.getAlbumArtUri(MusicPlayerRemote.currentSong.albumId))
            .placeholder(R.drawable.default_album_art)
            .error(R.drawable.default_album_art)
            .into(image)
    }
}
