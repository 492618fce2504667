/*
 * Acts as a generated serializer that exposes the wrapped serializer as its only child and
 * declares no type-parameter serializers. Reading the descriptor, serializing or deserializing
 * always throws an IllegalStateException with the message "unsupported".
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
class UnsupportedSerializer(
    private val original: KSerializer<Any?>,
) : GeneratedSerializer<Any?> {
    /**
     * The descriptor getter throws on every access.
     */
    override val descriptor: SerialDescriptor
        get() = error("unsupported")

    override fun serialize(encoder: Encoder, value: Any?) {
        error("unsupported")
    }

    override fun deserialize(decoder: Decoder): Any? {
        error("unsupported")
    }

    /**
     * This is the only place the wrapped serializer is used.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(original)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
