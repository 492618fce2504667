package unnamed

/**
 * Adapter for [ShortArray] that handles serialization and deserialization of short numeric arrays.
 */
internal object ShortArrayAdapter : PrimitiveArrayAdapter<Short, ShortArray, ShortArrayBuilder>(ShortSerializer) {
    /**
     * Decodes a short element from the input and adds it to the array builder.
     *
     * @param input The decoder to read from.
     * @param index The position of the element in the array.
     * @param builder The builder to which the element is added.
     */
    override fun readElement(
        input: Reader,
        index: Int,
        builder: ShortArrayBuilder,
    ) {
        // Elements are appended in the order they are read. The index only tells the decoder which
        // descriptor position to read.
        builder.append(input.readShortElement(descriptor, index))
    }

    /**
     * Creates an empty short array with no elements.
     *
     * @return An empty short array.
     */
    override fun emptyCollection(): ShortArray = ShortArray(0)

    /**
     * Retrieves the size of the short array.
     *
     * @param ofCollection The short array whose size is being calculated.
     * @return The number of elements in the array.
     */
    override fun collectionSize(ofCollection: ShortArray): Int = ofCollection.size

    /**
     * Encodes the contents of a short array.
     *
     * @param encoder The encoder responsible for writing data.
     * @param collection The array to be serialized.
     * @param length The number of elements to write.
     */
    override fun writeContent(encoder: FieldWriter, collection: ShortArray, length: Int) {
        // Writes only the first length elements. A length larger than collection.size throws an
        // index-out-of-bounds error.
        for (i in 0 until length)
            encoder.write(descriptor, i, collection[i])
    }

    /**
     * Converts a short array into a mutable short builder.
     *
     * @param collection The array to be converted.
     * @return A builder initialized with the array's elements.
     */
    override fun toBuilder(collection: ShortArray): ShortArrayBuilder = ShortArrayBuilder(collection)
}
