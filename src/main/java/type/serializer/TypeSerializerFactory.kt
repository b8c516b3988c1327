/*
 * Factories build a KSerializer from the serializers of a type's arguments. Two internal variants
 * exist: one whose create always returns null and one whose create always throws
 * NullPointerException.
 */
package type.serializer

import kotlinx.serialization.KSerializer

abstract class TypeSerializerFactory {
    /**
     * Creates a [KSerializer] for the given type argument serializers.
     */
    abstract fun create(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>?

    internal class NoSerializerFactory : TypeSerializerFactory() {
        override fun create(typeArgumentsSerializers: List<KSerializer<*>>) = null

        // All NoSerializerFactory instances are equal and share the class's hash, so any two are
        // interchangeable as map keys.
        override fun equals(other: Any?) = when (other) {
            is NoSerializerFactory -> true
            else -> false
        }

        override fun hashCode(): Int = NoSerializerFactory::class.hashCode()
    }

    internal class ThrowingSerializerFactory : TypeSerializerFactory() {
        override fun create(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
            throw NullPointerException()
        }
    }
}
