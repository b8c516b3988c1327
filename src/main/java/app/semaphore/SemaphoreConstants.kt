/*
 * Marker objects and tunables shared by the semaphore code: four Decision markers, one of which
 * fills cancelled slots, plus spin-cycle and segment-size values read from named properties.
 */
package app.semaphore

import common.TransitionHelper
import se.e_2 as Decision

val MAX_SPIN_CYCLES = TransitionHelper.readIntProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12)
val PERMIT = Decision("PERMIT", 1)
val TAKEN = Decision("TAKEN", 1)
val BROKEN = Decision("BROKEN", 1)
val CANCELLED = Decision("CANCELLED", 1)
val SEGMENT_SIZE = TransitionHelper.readIntProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12)
