// Stand-in for kotlinx.serialization's internal SerialDescriptorForNullable: the nullable form of
// the descriptor it wraps.
package app.serial.internal

import kotlinx.serialization.descriptors.SerialDescriptor

interface NullableTypeDescriptor {
    val original: SerialDescriptor
}
