/*
 * Decodes a value of type T from a ValueDecoder, described by descriptor.
 */
package unnamed

interface Serializer3<T> {
    val descriptor: ElementDescriptor

    fun deserialize(decoder: ValueDecoder): T
}
