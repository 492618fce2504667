/*
 * Reads boolean arrays one element at a time through an ArrayReader into a growable
 * BooleanArrayBuilder, and wraps an existing BooleanArray in such a builder.
 */
package unnamed

internal class BooleanArrayAdapter(elementType: ArrayKind) :
    PrimitiveArrayAdapter<Boolean, BooleanArray, BooleanArrayBuilder>(elementType) {
    override fun sizeOf(x: BooleanArray) = x.size

    override fun append(reader: ArrayReader, index: Int, result: BooleanArrayBuilder) {
        val value = reader.readBoolean(elementType, index)
        // Capacity is ensured before the write so that the slot at index size is in bounds.
        result.ensureCapacity()
        result.array[result.size] = value
        ++result.size
    }

    override fun toBuilder(value: BooleanArray): BooleanArrayBuilder {
        val result = BooleanArrayBuilder()
        result.array = value
        result.size = value.size
        result.ensureCapacity(10)
        return result
    }

    companion object {
        val DEFAULT = BooleanArrayAdapter(BooleanSerializer)
    }
}
