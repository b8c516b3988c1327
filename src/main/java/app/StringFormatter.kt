package app

/** String helpers the merged listeners share. */
object StringFormatter {
    /** The four strings joined in order: "a" + "Tag: " + "x" + " \n". */
    @JvmStatic
    fun concat(first: String, second: String, third: String, fourth: String): String =
        first + second + third + fourth

    /** The characters of text from start up to end + offset (exclusive): with offset 1, end is kept. */
    @JvmStatic
    fun substring(end: Int, offset: Int, text: String, start: Int): String =
        text.substring(start, end + offset)
}
