/*
 * Loads the song from the EXTRA_SONG extra and fills the fields off the main thread, preferring
 * the file's own tags over the library's values. On save, a blank title stops with an error on its
 * layout. Otherwise the trimmed fields are written into the file on the IO dispatcher, with the
 * cover removed too if it was chosen. The media store is then asked to rescan the file and the
 * screen closes. A failed write shows a toast and leaves the screen open.
 */
package code.name.monkey.retromusic.activities.tageditor

import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.listeners2.ClickDispatcher
import app.listeners2.MenuClickDispatcher
import app.ui.binding.TagEditorBinding
import code.name.monkey.retromusic.model.Song
import com.lutech.musicplayer.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jaudiotagger.audio.AudioFileIO
import org.jaudiotagger.tag.FieldKey

/**
 * Edits the tags of one song's file (the extra EXTRA_SONG): title, artist, album, genre, year,
 * track and lyrics. Save writes them into the file and has the media store scan it again; a blank
 * title is refused. The cover's one choice removes the cover from the file on save.
 */
class SongTagEditorActivity : AbsTagEditorActivity() {
    lateinit var binding: TagEditorBinding
    private lateinit var song: Song
    /**
     * Set by onCoverChoice and read only in writeTags, so the cover leaves the file only when the
     * user saves.
     */
    private var removeCover = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_song_tag_editor, null) as ConstraintLayout
        setContentView(root)
        // Local lookup whose view type is inferred from each TagEditorBinding parameter it fills.
        fun <T : View> v(id: Int): T = root.findViewById(id)
        binding = TagEditorBinding(
            root, null, v(R.id.titleLayout), v(R.id.titleEdit), v(R.id.artistEdit), v(R.id.artistLayout), v(R.id.appBar),
            v(R.id.albumLayout), v(R.id.albumEdit), v(R.id.genreLayout), v(R.id.lyricsLayout), v(R.id.lyricsEdit),
            v(R.id.coverImage), v(R.id.trackLayout), v(R.id.trackEdit), v(R.id.divider), v(R.id.editorContent),
            v(R.id.yearLayout), v(R.id.yearEdit), v(R.id.discEdit), v(R.id.composerEdit), v(R.id.composerLayout),
            v(R.id.toolbar), v(R.id.lyricistLayout), v(R.id.lyricistEdit), v(R.id.genreLayout), v(R.id.genreEdit)
        )
        // A missing extra falls back to Song.emptySong rather than failing.
        song = IntentCompat.getParcelableExtra(intent, EXTRA_SONG, Song::class.java) ?: Song.emptySong
        // Only one choice exists, so every cover choice means removing the cover.
        items = listOf(getString(R.string.tag_cover_remove))
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.coverImage.setOnClickListener(MenuClickDispatcher(this, 1))
        root.findViewById<View>(R.id.save).setOnClickListener(ClickDispatcher(this, 2))
        fillFields()
    }

    /** The fields show the file's tags, or the library's values where the file has none. */
    private fun fillFields() = lifecycleScope.launch {
        // Any failure, such as an unreadable file or an unsupported format, gives a null tag, and
        // then every field takes its fallback.
        val tag = withContext(Dispatchers.IO) { runCatching { AudioFileIO.read(File(song.data)).tag }.getOrNull() }
        // An empty tag value also takes the fallback. For example, no TITLE in the file shows
        // song.title.
        fun value(key: FieldKey, fallback: String) = tag?.getFirst(key)?.takeIf { it.isNotEmpty() } ?: fallback
        binding.titleEdit.setText(value(FieldKey.TITLE, song.title))
        binding.artistEdit.setText(value(FieldKey.ARTIST, song.artistName))
        binding.albumEdit.setText(value(FieldKey.ALBUM, song.albumName))
        binding.genreEdit.setText(value(FieldKey.GENRE, ""))
        // A year of 0 or less shows as empty instead of "0". The track number below follows the
        // same rule.
        binding.yearEdit.setText(value(FieldKey.YEAR, if (song.year > 0) song.year.toString() else ""))
        binding.trackEdit.setText(value(FieldKey.TRACK, if (song.trackNumber > 0) song.trackNumber.toString() else ""))
        binding.lyricsEdit.setText(value(FieldKey.LYRICS, ""))
    }

    override fun saveTags() {
        // Trimmed, so a title of only spaces counts as empty and is refused.
        val title = binding.titleEdit.text.toString().trim()
        if (title.isEmpty()) {
            binding.titleLayout.error = getString(R.string.tag_title_required)
            return
        }
        // Clears any error left over from an earlier refused save.
        binding.titleLayout.error = null
        // Lyrics alone are not trimmed, so their line breaks and spacing are kept.
        val values = mapOf(
            FieldKey.TITLE to title,
            FieldKey.ARTIST to binding.artistEdit.text.toString().trim(),
            FieldKey.ALBUM to binding.albumEdit.text.toString().trim(),
            FieldKey.GENRE to binding.genreEdit.text.toString().trim(),
            FieldKey.YEAR to binding.yearEdit.text.toString().trim(),
            FieldKey.TRACK to binding.trackEdit.text.toString().trim(),
            FieldKey.LYRICS to binding.lyricsEdit.text.toString()
        )
        lifecycleScope.launch {
            // runCatching turns any exception from reading or committing into a failure result
            // instead of a crash.
            val written = withContext(Dispatchers.IO) { runCatching { writeTags(values) } }
            if (written.isFailure) {
                Toast.makeText(this@SongTagEditorActivity, R.string.tag_not_saved, Toast.LENGTH_SHORT).show()
                return@launch
            }
            // Runs only after commit succeeds, so the media store picks up the new tags.
            MediaScannerConnection.scanFile(this@SongTagEditorActivity, arrayOf(song.data), null, null)
            Toast.makeText(this@SongTagEditorActivity, R.string.tag_saved, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /** Writes values into the song's file; an empty value takes its field out. */
    private fun writeTags(values: Map<FieldKey, String>) {
        val file = AudioFileIO.read(File(song.data))
        val tag = file.tagOrCreateAndSetDefault
        // A blank field is deleted rather than written as empty. For example, clearing the genre
        // removes GENRE from the file.
        for ((key, value) in values) if (value.isEmpty()) tag.deleteField(key) else tag.setField(key, value)
        if (removeCover) tag.deleteArtworkField()
        // Nothing reaches the file until commit, so a failure before this line leaves the file
        // unchanged.
        file.commit()
    }

    /**
     * which is ignored because items holds one choice. The default art shows at once, but the file
     * changes only on save.
     */
    override fun onCoverChoice(which: Int) {
        removeCover = true
        binding.coverImage.setImageResource(R.drawable.default_album_art)
    }

    companion object {
        const val EXTRA_SONG = "extra_song"
    }
}
