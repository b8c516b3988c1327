// Stand-in for kotlinx.coroutines' internal CLOSED marker of a segment list, which
// app/util3/MiscUtils.kt compares against.
package app.dialog

object SegmentMarkers {
    @JvmField
    val CLOSED = Any()
}
