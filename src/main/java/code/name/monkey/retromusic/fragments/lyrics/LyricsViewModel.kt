package code.name.monkey.retromusic.fragments.lyrics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import code.name.monkey.retromusic.model.Song

/**
 * The player's lyrics, shared by the screens of one activity: asking for a song's lyrics again
 * tells every lyrics view to read them anew.
 */
class LyricsViewModel : ViewModel() {
    private val update = MutableLiveData(false)

    /** The song whose lyrics were asked for last. */
    var song: Song? = null
        private set

    /** True once lyrics were asked for again; the lyrics views then reload them. */
    val isUpdateLyrics: LiveData<Boolean> get() = update

    fun updateLyrics(song: Song) {
        this.song = song
        update.value = true
    }
}
