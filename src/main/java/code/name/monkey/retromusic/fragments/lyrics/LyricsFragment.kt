package code.name.monkey.retromusic.fragments.lyrics

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import code.name.monkey.retromusic.fragments.base.AbsMusicServiceFragment
import code.name.monkey.retromusic.helper.MusicPlayerRemote
import code.name.monkey.retromusic.lyrics.LrcView
import code.name.monkey.retromusic.model.Song
import code.name.monkey.retromusic.util.MusicUtil
import com.lutech.musicplayer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import progress.ProgressViewUpdateHelper
import java.io.File

/**
 * The lyrics of the playing song: timed (LRC) lyrics follow the playback, the line being sung in
 * the middle; lyrics without times are shown as text. Saving them to a file the user picks goes
 * through [dialog].
 */
class LyricsFragment : AbsMusicServiceFragment(R.layout.fragment_lyrics), ProgressViewUpdateHelper.Callback {
    lateinit var dialog: Dialog

    /** The lyrics written out, waiting to be copied where the user chose. */
    @JvmField
    var cacheFile: File? = null

    @JvmField
    var song: Song? = null

    private val progressHelper = ProgressViewUpdateHelper(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { findNavController().navigateUp() }
        showSong()
    }

    override fun onResume() {
        super.onResume()
        progressHelper.start()
    }

    override fun onPause() {
        progressHelper.removeMessages(1)
        super.onPause()
    }

    override fun onServiceConnected() = showSong()

    override fun onPlayingMetaChanged() = showSong()

    private fun showSong() {
        val view = view ?: return
        val current = MusicPlayerRemote.currentSong
        song = current
        view.findViewById<TextView>(R.id.title).text = current.title
        view.findViewById<TextView>(R.id.text).text = current.artistName
        viewLifecycleOwner.lifecycleScope.launch {
            val lyrics = withContext(Dispatchers.IO) { MusicUtil.getLyrics(current) }
            val lrcView = view.findViewById<LrcView>(R.id.lyricsView)
            LrcView.loadLrc(lrcView, lyrics, null)
            lrcView.visibility = if (lrcView.hasLyrics()) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.plainLyrics).visibility = if (lrcView.hasLyrics()) View.GONE else View.VISIBLE
            view.findViewById<TextView>(R.id.lyricsText).text = lyrics.ifBlank { getString(R.string.no_lyrics_found) }
        }
    }

    /** The line sung at [progress] becomes the current one. */
    override fun onUpdateProgressViews(progress: Int, total: Int) {
        val lrcView = view?.findViewById<LrcView>(R.id.lyricsView) ?: return
        val line = lrcView.entries.indexOfLast { it.time <= progress }.coerceAtLeast(0)
        if (line != lrcView.currentLine) {
            lrcView.currentLine = line
            lrcView.invalidate()
        }
    }

    companion object {
        /** Shows the lyrics' options: the dialog whose choice saves them. */
        @JvmStatic
        fun showLyricsOptions(fragment: LyricsFragment) = fragment.dialog.show()
    }
}
