/*
 * Holds a shared SerializerRegistry whose five lists are all empty.
 */
package type.serializer

object SerializerTypes {
    val EMPTY = SerializerRegistry(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
}
