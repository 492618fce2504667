/*
 * Serializes UShortArrayCollection as a sequence of inline short elements. Each value is written
 * as its signed short bits and turned back into an unsigned value when read.
 * PrimitiveArraySerializer drives reading through the builder and writing through writeContent.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlin.UShort

/**
 * Serializer for arrays of unsigned shorts.
 */
class ShortArraySerializer(elementSerializer: KSerializer<UShort>) :
    PrimitiveArraySerializer<UShort, UShortArrayCollection, UShortArrayBuilder>(elementSerializer) {
    override fun collectionSize(collection: UShortArrayCollection) = collection.storage.size

    override fun readElement(decoder: Decoder, index: Int, builder: UShortArrayBuilder) {
        // toUShort reinterprets the bits, so an encoded -1 reads back as 65535.
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeShort().toUShort())
    }

    override fun UShortArrayCollection.toBuilder(): UShortArrayBuilder = UShortArrayBuilder(storage)

    override fun empty(): UShortArrayCollection = UShortArrayCollection(ShortArray(0))

    override fun writeContent(encoder: FieldWriter, `value`: UShortArrayCollection, size: Int) {
        // Writes the raw signed storage, so 65535 goes out as -1. Only the first size elements are
        // written.
        for (i in 0..<size) encoder.encodeInlineElement(descriptor, i).encodeShort(value.storage[i])
    }

    companion object {
        /**
         * A shared instance built with the UShort element serializer.
         */
        @JvmField
        val instance = ShortArraySerializer(UShortSerializer.instance)
    }
}
