package code.name.monkey.retromusic.activities.tageditor

import code.name.monkey.retromusic.activities.base.AbsMusicServiceActivity

/**
 * A screen that edits the tags of songs' files. Its save button saves the edited fields; its cover
 * button offers the choices in items.
 */
abstract class AbsTagEditorActivity : AbsMusicServiceActivity() {
    /** The choices of the cover image dialog, set when the screen is made. */
    lateinit var items: List<String>

    /** Writes the edited fields to the songs' files. */
    abstract fun saveTags()

    /** The user picked the cover choice at position which of items. */
    abstract fun onCoverChoice(which: Int)
}
