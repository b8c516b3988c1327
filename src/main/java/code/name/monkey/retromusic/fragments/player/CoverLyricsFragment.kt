/*
 * Shows the playing song's lyrics in one text line. It reloads them on resume, when the service
 * connects and when the playing song changes. Each reload cancels the one before, so a slow read
 * for an older song cannot overwrite a newer one.
 */
package code.name.monkey.retromusic.fragments.player

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.util.MusicUtil
import com.lutech.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The current song's lyrics over the player's cover, read off the main thread. */
class CoverLyricsFragment : AbsMusicServiceFragment(R.layout.fragment_cover_lyrics) {

    override fun onResume() {
        super.onResume()
        updateLyrics()
    }

    override fun onServiceConnected() = updateLyrics()

    override fun onPlayingMetaChanged() = updateLyrics()

    private var lyricsJob: Job? = null

    private fun updateLyrics() {
        // Service callbacks can come while there is no view, and viewLifecycleOwner would throw
        // then.
        if (view == null) return
        val song = MusicPlayerRemote.currentSong
        lyricsJob?.cancel()
        lyricsJob = viewLifecycleOwner.lifecycleScope.launch {
            val lyrics = withContext(Dispatchers.IO) { MusicUtil.getLyrics(song) }
            view?.findViewById<TextView>(R.id.player_lyrics_line)?.text = lyrics
        }
    }
}
