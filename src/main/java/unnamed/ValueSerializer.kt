/*
 * Writes values of type T to a kotlinx.serialization Encoder, described by a descriptor.
 */
package unnamed

interface ValueSerializer<T> {
    val descriptor: ElementDescriptor

    fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: T)
}
