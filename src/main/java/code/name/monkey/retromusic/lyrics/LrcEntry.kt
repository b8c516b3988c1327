package code.name.monkey.retromusic.lyrics

/** One timed line of LRC lyrics, with the line of a second LRC text (a translation) at its time. */
class LrcEntry(val time: Long, val text: String, var secondText: String? = null) {

    /** The text drawn for the line: the main line, and the second line under it when there is one. */
    val shownText: String
        get() = if (secondText.isNullOrEmpty()) text else "$text\n$secondText"

    companion object {
        private val TIME_TAG = Regex("""\[(\d{1,2}):(\d{1,2})(?:[.:](\d{1,3}))?]""")

        /**
         * The timed lines of an LRC text in time order; a line with several time tags counts once
         * per tag, lines without a tag (title, artist tags and the like) are left out.
         */
        fun parse(lrcText: String?): List<LrcEntry> {
            if (lrcText.isNullOrBlank()) return emptyList()
            val entries = ArrayList<LrcEntry>()
            for (line in lrcText.lines()) {
                val tags = TIME_TAG.findAll(line).toList()
                if (tags.isEmpty()) continue
                val text = line.substring(tags.last().range.last + 1).trim()
                for (tag in tags) {
                    val (min, sec, frac) = tag.destructured
                    val millis = when (frac.length) {
                        0 -> 0L
                        1 -> frac.toLong() * 100
                        2 -> frac.toLong() * 10
                        else -> frac.toLong()
                    }
                    entries.add(LrcEntry(min.toLong() * 60_000 + sec.toLong() * 1000 + millis, text))
                }
            }
            entries.sortBy { it.time }
            return entries
        }
    }
}
