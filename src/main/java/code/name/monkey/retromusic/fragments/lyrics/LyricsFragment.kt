package code.name.monkey.retromusic.fragments.lyrics

import android.app.Dialog
import androidx.fragment.app.Fragment
import code.name.monkey.retromusic.model.Song
import java.io.File

/** The lyrics of the playing song, and saving them to a file the user picks. */
class LyricsFragment : Fragment() {
    lateinit var dialog: Dialog

    /** The lyrics written out, waiting to be copied where the user chose. */
    @JvmField
    var cacheFile: File? = null

    @JvmField
    var song: Song? = null

    companion object {
        const val CLASS_INIT = 0

        /** Shows the lyrics' options: the dialog whose choice saves them. */
        @JvmStatic
        fun showLyricsOptions(fragment: LyricsFragment) = fragment.dialog.show()
    }
}
