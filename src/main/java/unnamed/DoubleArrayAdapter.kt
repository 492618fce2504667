package unnamed

object DoubleArrayAdapter : k79<Double, DoubleArray, yi3>(ej3.a) {
    override fun d(array: DoubleArray) = array.size

    // Reads one element and appends it, growing the buffer first
    override fun f(reader: pa2, i: Int, array: yi3) {
        val value = reader.H0(b, i)
        i79.c(array)
        // The post-increment writes into slot b and then leaves b equal to the element count.
        array.a[array.b++] = value
    }

    // Wraps the array in a builder positioned after its last element
    override fun g(array: DoubleArray): yi3 {
        val builder = yi3()
        builder.a = array
        builder.b = array.size
        builder.b(10)
        return builder
    }

    override fun j(): DoubleArray = DoubleArray(0)
    override fun k(writer: ra2, array: DoubleArray, length: Int) {
        // Only the first length elements are written, and any later ones are skipped.
        for (i in 0 until length) writer.y(b, i, array[i])
    }
}
