// Stand-in for kotlinx.coroutines' internal Segment: a numbered node of a segment list with a link
// to the one before it.
package segments

import kotlin.coroutines.CoroutineContext

abstract class Segment<S : Segment<S>>(val id: Long, @Volatile var prev: S?, pointers: Int) {
    abstract val segmentSize: Int

    abstract fun markCancelled(index: Int, context: CoroutineContext?)

    /** A slot of this segment was cleaned (cancelled). */
    fun onSlotCleaned() {}
}
