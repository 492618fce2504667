/*
 * Wraps a serializer of non-null values so that it can read and write nullable ones. Null is
 * written as an encoded null. Any other value is written as a not-null mark followed by the
 * wrapped encoding. Decoding reads that mark first to choose between the two cases.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class NullableSerializer<T : Any>(
    val serializer: KSerializer<T>
) : KSerializer<T?> {

    /**
     * Wrapping the inner descriptor lets formats see the value as nullable.
     */
    override val descriptor: SerialDescriptor = NullableDescriptor(serializer.descriptor)

    override fun serialize(
        encoder: Encoder,
        value: T?
    ) = when (value) {
        null -> encoder.encodeNull()
        else -> {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(
                serializer = serializer,
                value = value
            )
        }
    }

    override fun deserialize(decoder: Decoder) = when {
        decoder.decodeNotNullMark() -> decoder.decodeSerializableValue(deserializer = serializer)
        else -> null
    }

    /**
     * Two wrappers are equal when they are the same class and wrap equal serializers, which keeps
     * this consistent with hashCode.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other?.javaClass != javaClass -> false
        serializer != (other as NullableSerializer<*>).serializer -> false
        else -> true
    }

    override fun hashCode() = serializer.hashCode()
}
