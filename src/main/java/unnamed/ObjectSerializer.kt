/*
 * Serializes a fixed value that has no elements. Serialize writes an empty structure and ignores
 * the value passed in, while deserialize reads an empty structure and returns the stored value.
 */
package unnamed

import kotlinx.serialization.SerializationException

internal class ObjectSerializer<T>(serialName: String, private val value: T) : ReadWriteSource<T> {
    var annotations: List<Annotation> = emptyList()
    private val lazyDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION, DispatchingAction(serialName, this, 17.toByte()))

    constructor(serialName: String, value: T, annotations: Array<Annotation>) : this(serialName, value) {
        this.annotations = annotations.asList()
    }

    override val descriptor: ElementDescriptor get() = lazyDescriptor as ElementDescriptor

    override fun deserialize(decoder: Decoder): T {
        val runtimeDescriptor = descriptor
        val composite = decoder.beginStructure(runtimeDescriptor)

        // Only the end marker -1 is accepted. Any element index means the input has content this
        // object does not expect, so a SerializationException is thrown.
        when (val index = composite.decodeElementIndex(descriptor)) {
            -1 -> { }

            else -> throw SerializationException("Unexpected index $index")
        }

        composite.endStructure(runtimeDescriptor)

        return value
    }

    override fun serialize(encoder: Encoder, value: T) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
