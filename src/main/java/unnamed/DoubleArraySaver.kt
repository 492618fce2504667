/*
 * Serializes DoubleArray values one element at a time through the primitive-array base class.
 * toBuffer wraps an existing array, readElement appends each decoded value at the buffer's
 * position, and writeElements encodes the first size entries in order.
 */
package unnamed

public object DoubleArraySaver :
    PrimitiveArraySerializerBase<Double, DoubleArray, DoubleArrayBuffer>(DoubleElementSerializer) {
    public override fun sizeOf(array: DoubleArray): Int = array.size

    public override fun readElement(decoder: ElementDecoder, index: Int, target: DoubleArrayBuffer) {
        val element: Double = decoder.decodeDoubleElement(descriptor, index)
        // Grows the backing array before the write, so position stays within data.
        target.ensureCapacity()
        target.data[target.position++] = element
    }

    // Wraps the existing array and reserves room for at least 10 elements.
    public override fun toBuffer(array: DoubleArray): DoubleArrayBuffer = DoubleArrayBuffer().apply {
        data = array
        // Starting at the array's size makes each later decoded element append after the existing
        // ones.
        position = array.size
        ensureCapacity(10)
    }

    public override fun createEmpty(): DoubleArray = DoubleArray(0)

    public override fun writeElements(encoder: ElementEncoder, array: DoubleArray, size: Int) {
        repeat(size) { i -> encoder.encodeDoubleElement(descriptor, i, array[i]) }
    }
}
