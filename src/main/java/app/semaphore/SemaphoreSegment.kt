/*
 * Holds one fixed block of semaphore slots in a linked chain of segments, with every slot an
 * atomic reference.
 */
package app.semaphore

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.coroutines.CoroutineContext

import segments.Segment

class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) :
    Segment<SemaphoreSegment>(id, prev, pointers) {
    val slots = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    override val segmentSize: Int get() = SEGMENT_SIZE

    /**
     * Cancelling overwrites the slot with CANCELLED, then reports the cleaned slot to the base
     * Segment.
     */
    override fun markCancelled(index: Int, context: CoroutineContext?) {
        slots.set(index, CANCELLED)
        onSlotCleaned()
    }

    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
